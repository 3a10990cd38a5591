/*
 * Holds a message's plain string values: an id, a tip text, a separate self tip text, a url, a
 * resume name and an extra prepareField. Each is exposed through a getter and setter pair with no
 * checks or derived values.
 */
package com.tencent.qcloud.tuicore.custom_msg;

public class CustomMsgSelfAndOtherMsgEntity {

    private String id;
    private String tipMsg;
    private String selfTipMsg;
    private String prepareField;
    private String url;

    /**
     * Left null until set; nothing in this class fills a default.
     */
    private String resumeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public String getSelfTipMsg() {
        return selfTipMsg;
    }

    public void setSelfTipMsg(String selfTipMsg) {
        this.selfTipMsg = selfTipMsg;
    }

    public String getPrepareField() {
        return prepareField;
    }

    public void setPrepareField(String prepareField) {
        this.prepareField = prepareField;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResumeName() {
        return resumeName;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }
}
