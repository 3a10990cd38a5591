// Stand-in for the Aliyun player's UrlSource (com.aliyun.player.source): a video given by its address (and a cache folder).
package com.aliyun.player.source;

public class UrlSource {
    private String uri;
    private String cacheFilePath;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCacheFilePath() {
        return cacheFilePath;
    }

    public void setCacheFilePath(String cacheFilePath) {
        this.cacheFilePath = cacheFilePath;
    }
}
