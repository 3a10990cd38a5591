/*
 * Integer request and result codes and string extra keys used for intent passing. Most are plain
 * val rather than const, so they are not compile-time constants; only the nested ShowMsgActivity
 * keys are.
 */
package com.alberia.common.constant

/**
 * intent传值相关的常量
 */
object IntentConstants {

  /**
   * Codes are grouped by range, and 1001 to 1003 form the general request and result set.
   */
  val REQUEST_NORMAL_CODE = 1001
  val RESPONSE_NORMAL_CODE = 1002
  val RESPONSE_REFRESH_CODE = 1003

  val REQUEST_TAKE_PICTURE_CODE = 2001
  val REQUEST_TAKE_VIDEO_CODE = 2002

  val REQUEST_PIC_LIST_CODE = 2003
  val REQUEST_VIDEO_LIST_CODE = 2004
  val REQUEST_CLIP_IMG_CODE = 2005
  val RESULT_CLIP_IMG_CODE = 2006
  val RESULT_AREA_CODE = 2007
  val REQUEST_AREA_CODE = 2008 //选择地区
  val RESULT_AVATAR_CODE = 2009
  val REQUEST_AVATAR_CODE =
    2010 //头像区别
  val RESULT_IMAGE_CODE = 2011 // 普通照片
  val REQUEST_IMAGE_CODE = 2012 // 普通照片
  val REQUEST_FILE_CODE = 2013
  val RESULT_ADD_STU_SCORE_CODE = 2014 // 打分 页面结果码
  val RESULT_AGREEMENT_CODE = 2015 // 同意的结果 请求码

  val RESULT_CHOOSE_JOB_KEYWORD_CODE = 2016 // 找工作结果码 选择关键词
  /**
   * 2017 is skipped between these two codes.
   */
  val RESULT_CHOOSE_JOB_POSITION_CODE = 2018 // 找工作结果码 选择职位

  val RESULT_CHOOSE_DIC_ITEM_LAYER2_CODE = 2019 // 选择二级分类词条仍然一级词条
  val RESULT_PUB_SUCCESS_CODE = 2020 // 发布成功
  val RESULT_PUB_ADD_TEACHER = 2021 // 发布需求 选择老师
  val RESULT_PUB_ADD_STUDENT = 2022 // 发布需求 选择学生

  /**
   * 9001 lies outside the 1000 and 2000 ranges used above.
   */
  val RESULT_FINISH = 9001

  /**
   * Callers match on these string values, which do not always equal the constant names:
   * IS_FROM_CLIP_KEY, OSS_BUSINESS_TYPE_KEY and FROM_SEARCH_KEY each differ.
   */
  val URI_KEY = "URI_KEY"
  val TYPE_KEY = "TYPE_KEY"
  val TYPE_KEY2 = "TYPE_KEY2"
  val IMAGE_PATH_KEY = "IMAGE_PATH_KEY"
  val IS_FROM_CLIP_KEY = "IS_FROM_CLIP"
  val OSS_BUSINESS_TYPE_KEY = "OSS_BUSINESS_TYPE"
  val CODE_KEY = "CODE_KEY"
  val TITLE_KEY = "TITLE_KEY"
  val PATH_KEY = "PATH_KEY"
  val NAME_KEY = "NAME_KEY"
  val AREA_TYPE_KEY = "AREA_TYPE_KEY"
  val ITEM_INFO_KEY = "ITEM_INFO_KEY"
  val DATA_KEY = "DATA_KEY"
  val DATA_KEY2 = "DATA_KEY2"
  val BOOLEAN_KEY = "BOOLEAN_KEY"
  val BOOLEAN_KEY2 = "BOOLEAN_KEY2"
  val MULTIPLE_CHOICE = "MULTIPLE_CHOICE"
  val ID_KEY = "ID_KEY"
  val ID_KEY2 = "ID_KEY2"
  val UID_KEY = "UID_KEY"
  val ARRAY_KEY = "ARRAY_KEY"
  val PARENT_ITEM_KEY = "PARENT_ITEM_KEY"
  val CHILD_ITEM_KEY = "CHILD_ITEM_KEY"
  val FLAG_JSONARRAY_KEY = "FLAG_JSONARRAY_KEY"
  val USER_SIG_KEY = "USER_SIG_KEY"
  val REQUIRE_ORDERID_KEY = "REQUIRE_ORDERID_KEY"
  val ORDERNO_KEY = "ORDERNO_KEY"
  val IN_CHAT_ROOM_MSG_KEY = "IN_CHAT_ROOM_MSG_KEY"
  val FROM_SEARCH_KEY = "IS_FROM_SEARCH"

  /**
   * These keys share a showmsg_ prefix and are const.
   */
  object ShowMsgActivity {
    const val BAThumbData = "showmsg_thumb_data"
    const val STitle = "showmsg_title"
    const val SMessage = "showmsg_message"
  }
}
