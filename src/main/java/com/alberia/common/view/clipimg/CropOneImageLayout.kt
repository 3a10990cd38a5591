/*
 * Shows an image under a crop overlay and saves the selected part as a JPEG. The init block stacks
 * a MatrixImageView and a CropOneView, binds the overlay to the image view, and registers this
 * layout as the overlay's location listener. Each getLocation call overwrites the four crop
 * fields. clip() reads those fields, so it should run after setImagePath has loaded an image and
 * the overlay has reported a selection. It returns the saved file path, or an empty string if
 * writing fails.
 */
package com.alberia.common.view.clipimg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.alberia.common.extensions.customLoad
import com.alberia.common.utils.ScreenUtil
import java.io.File
import java.io.FileOutputStream

class CropOneImageLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CropOneView.GetLocationListener {


    private var cropOneView: CropOneView? = null
    private var imageView: MatrixImageView? = null
    /**
     * Crop rectangle (left, top, width, height) in image-view pixels, as last passed to
     * getLocation. All four are 0 until the first callback. With a zero width or height,
     * Bitmap.createBitmap in clip throws.
     */
    var leftX = 0
    var leftY = 0
    var xLength = 0
    var yLength = 0

    init {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        imageView = MatrixImageView(context)
        imageView!!.layoutParams = params
        cropOneView = CropOneView(context)
        cropOneView!!.layoutParams = params
        // FrameLayout draws later children on top, so the image must be added before the overlay.
        addView(imageView)
        addView(cropOneView)
        cropOneView!!.setMartixViewBinder(imageView)
        cropOneView!!.setGetLocationListener(this)
        cropOneView!!.setType(0)
        val width = ScreenUtil.getScreenWidth(context)
        val height = ScreenUtil.getScreenHeight(context)
        // The overlay starts with the screen size and a crop area covering the whole screen.
        cropOneView!!.init(width, height, Rect(0, 0, width, height), 0)
    }

    /**
     * set show image path
     */
    fun setImagePath(uri: Uri) {
        Glide.with(imageView!!).customLoad(uri,true)?.into(imageView!!)
    }

    /**
     * img clip
     * @return img save path
     */
    fun clip(): String {
        // Renders what the image view currently shows at its on-screen size, so the crop fields
        // refer to view pixels, not source-image pixels. RGB_565 drops alpha.
        val bitmap =
            Bitmap.createBitmap(imageView!!.width, imageView!!.height, Bitmap.Config.RGB_565)
        imageView!!.draw(Canvas(bitmap))
        val newBmp = Bitmap.createBitmap(
            bitmap, leftX, leftY, xLength, yLength
        )
        val storePath =
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
        val file = File(storePath)
        if (!file.exists()) {
            file.parentFile!!.mkdirs()
            file.createNewFile()
        }
        // The stream is opened outside the try, so an exception here propagates to the caller
        // instead of returning an empty string.
        val fos = FileOutputStream(file)
        try {
            newBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            // The finally block still runs before this value is returned: both bitmaps are
            // recycled and the stream is closed.
            return file.absolutePath
        } catch (e: Exception) {
        } finally {
            bitmap.recycle()
            newBmp.recycle()
            fos.close()
        }
        return ""
    }

    override fun getLocation(leftX: Int, leftY: Int, xLength: Int, yLength: Int) {
        this.leftX = leftX
        this.leftY = leftY
        this.xLength = xLength
        this.yLength = yLength
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both children are created only in init, so after this the layout shows nothing if it is
        // attached again.
        removeAllViews()
    }


}
