/*
 * Carries the single video URL string shown in resume details.
 */
package com.alberia.lib_alberia.entity

/**
 * 简历详情-视频
 */
class PersonalResumeDetailsOfVideoItemEntity(videoUrl: String) {
    val videoUrl = videoUrl
}
