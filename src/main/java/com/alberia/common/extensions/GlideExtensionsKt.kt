/*
 * Helpers on Glide's RequestManager that return a configured RequestBuilder, or null when there is
 * nothing to load, so callers chain with ?.into(view). Each helper builds fresh RequestOptions,
 * optionally adds a shape transform and, when noCache is true, calls DiskCacheStrategy.NONE and
 * skipMemoryCache on them. It then applies them to load(model) and attaches placeholder and, for
 * the corner loaders, error drawables. The variants differ in model type, transform and drawables,
 * and cornerCenterCropLoad also reroutes some string paths.
 */
package com.alberia.common.extensions

import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.alberia.common.R
import com.alberia.common.utils.GetOssVideoCoverImgPathByVideoUrl

/**
 * The placeholder chained here replaces the loading drawable circleLoad set, so avatars show the
 * default circle avatar while loading.
 */
fun RequestManager.circleLoadAvatar(path: String?, noCache: Boolean = false): RequestBuilder<Drawable>? =
    this.circleLoad(path, noCache)?.placeholder(R.drawable.img_default_circle_avatar)

/**
 * Returns null when valueIsNullOrEmpty(path) is true. The options come from
 * RequestOptions.circleCropTransform(), so the image is cropped to a circle.
 */
fun RequestManager.circleLoad(path: String?, noCache: Boolean = false): RequestBuilder<Drawable>? {
    if (valueIsNullOrEmpty(path))
        return null
    val o = RequestOptions.circleCropTransform()
    if (noCache) {
        o.diskCacheStrategy(DiskCacheStrategy.NONE)
        o.skipMemoryCache(true)
    }
    return this.load(path).apply(o)
            .placeholder(R.drawable.layer_list_default_loading_placeholder_circle_img)
}

/**
 * The resource-ID twin of the path overload; only null is rejected before load(Int).
 */
fun RequestManager.circleLoad(resID: Int?, noCache: Boolean = false): RequestBuilder<Drawable>? {
    if (resID == null)
        return null
    val o = RequestOptions.circleCropTransform()
    if (noCache) {
        o.diskCacheStrategy(DiskCacheStrategy.NONE)
        o.skipMemoryCache(true)
    }
    return this.load(resID).apply(o)
            .placeholder(R.drawable.layer_list_default_loading_placeholder_circle_img)
}


/**
 * No transform is set, so inside an ImageView Glide scales from that view's scaleType.
 */
fun RequestManager.customLoad(path: String?, noCache: Boolean = false): RequestBuilder<Drawable>? {
    if (valueIsNullOrEmpty(path))
        return null
    val o = RequestOptions()
    if (noCache) {
        o.diskCacheStrategy(DiskCacheStrategy.NONE)
        o.skipMemoryCache(true)
    }
    return this.load(path).apply(o)
            .placeholder(R.drawable.layer_list_default_loading_placeholder_img)
}

/**
 * Identical to customLoad(String) except for the larger placeholder.
 */
fun RequestManager.customLoadBig(path: String?, noCache: Boolean = false): RequestBuilder<Drawable>? {
    if (valueIsNullOrEmpty(path))
        return null
    val o = RequestOptions()
    if (noCache) {
        o.diskCacheStrategy(DiskCacheStrategy.NONE)
        o.skipMemoryCache(true)
    }
    return this.load(path).apply(o)
        .placeholder(R.drawable.layer_list_default_loading_placeholder_img_big)
}



/**
 * Rejects only null, so an empty string typed as Any still reaches Glide.
 */
fun RequestManager.customLoad(model: Any?, noCache: Boolean = false): RequestBuilder<Drawable>? {
    if (model == null)
        return null
    val o = RequestOptions()
    if (noCache) {
        o.diskCacheStrategy(DiskCacheStrategy.NONE)
        o.skipMemoryCache(true)
    }
    return this.load(model).apply(o)
            .placeholder(R.drawable.layer_list_default_loading_placeholder_img)
}

fun RequestManager.customLoad(uri: Uri?, noCache: Boolean = false): RequestBuilder<Drawable>? {
    if (uri == null)
        return null
    val o = RequestOptions()
    if (noCache) {
        o.diskCacheStrategy(DiskCacheStrategy.NONE)
        o.skipMemoryCache(true)
    }
    return this.load(uri).apply(o)
            .placeholder(R.drawable.layer_list_default_loading_placeholder_img)
}

fun RequestManager.customCenterCropLoad(model: Any?, noCache: Boolean = false): RequestBuilder<Drawable>? {
    if (model == null)
        return null
    val o = RequestOptions()
    o.centerCrop()
    if (noCache) {
        o.diskCacheStrategy(DiskCacheStrategy.NONE)
        o.skipMemoryCache(true)
    }
    return this.load(model).apply(o)
            .placeholder(R.drawable.layer_list_default_loading_placeholder_img)
}

/**
 * centerInside shrinks the image only as far as needed to fit within the target and never enlarges
 * it.
 */
fun RequestManager.customCenterInsideLoad(model: Any?, noCache: Boolean = false): RequestBuilder<Drawable>? {
    if (model == null)
        return null
    val o = RequestOptions()
    o.centerInside()
    if (noCache) {
        o.diskCacheStrategy(DiskCacheStrategy.NONE)
        o.skipMemoryCache(true)
    }
    return this.load(model).apply(o)
            .placeholder(R.drawable.layer_list_default_loading_placeholder_img)
}

/**
 * The Uri twin of customCenterCropLoad(Any?).
 */
fun RequestManager.customCenterCropLoad(uri: Uri?, noCache: Boolean = false): RequestBuilder<Drawable>? {
    if (uri == null)
        return null
    val o = RequestOptions()
    o.centerCrop()
    if (noCache) {
        o.diskCacheStrategy(DiskCacheStrategy.NONE)
        o.skipMemoryCache(true)
    }
    return this.load(uri).apply(o)
            .placeholder(R.drawable.layer_list_default_loading_placeholder_img)
}

/**
 * Non-String models skip the string routing and load directly, with the failure icon as the error
 * drawable.
 */
fun RequestManager.cornerCenterCropLoad(path: Any?, noCache: Boolean = false, radius: Int = 10): RequestBuilder<Drawable>? {
    if (path == null)
        return null
    val o = RequestOptions()
    if (noCache) {
        o.diskCacheStrategy(DiskCacheStrategy.NONE)
        o.skipMemoryCache(true)
    }
    // Transforms run in order: crop first, then round, so the corners land on the final frame.
    // Reversed, the crop would cut the rounded corners away. radius is in pixels.
    o.transform(CenterCrop(), RoundedCorners(radius))
    if (path is String) {
        // The content check runs first, so a content path ending in .mp4 loads as-is and gets no
        // error drawable.
        if (path.startsWith("content")) {
            return this.load(path).apply(o)
                    .placeholder(R.drawable.icon_picture_tip_e5e5e5_48px)
        } else if (path.endsWith(".mp4")) {
            // Other .mp4 paths load the string from GetOssVideoCoverImgPathByVideoUrl.getImagePath
            // instead of the video itself.
            return this.load(GetOssVideoCoverImgPathByVideoUrl.getImagePath(path)).apply(o)
                    .error(R.drawable.icon_picture_tip_fail)
                    .placeholder(R.drawable.icon_picture_tip_e5e5e5_48px)
        }
    }
    return this.load(path).apply(o)
            .error(R.drawable.icon_picture_tip_fail)
            .placeholder(R.drawable.icon_picture_tip_e5e5e5_48px)
}

fun RequestManager.cornerCenterCropLoadWithVideo(path: Any?, noCache: Boolean = false, cornerValue: Int = 10): RequestBuilder<Drawable>? {
    if (path == null)
        return null
    val o = RequestOptions()
    if (noCache) {
        o.diskCacheStrategy(DiskCacheStrategy.NONE)
        o.skipMemoryCache(true)
    }
    // Glide reads this frame time in microseconds, so it asks the video decoder for the frame 10
    // ms in.
    o.frame(10000)
    o.transform(CenterCrop(), RoundedCorners(cornerValue))
    return this.load(path).apply(o)
            .placeholder(R.drawable.layer_list_default_loading_placeholder_img)
}
