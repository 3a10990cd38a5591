/*
 * Captures views as bitmaps and sends mini-program share messages through the WeChat open SDK.
 * There are three capture routes: measuring and drawing a view at a fixed size, handing the view
 * to ImageUtils, or asynchronously copying a view's on-screen pixels from its window with
 * PixelCopy, which reports back on the main thread. shareMiniPro first goes through
 * BottomChoosePicDialog.requestPermiss and does the rest in its callback. There it builds a
 * WXMiniProgramObject from a ShareEntity, attaches a thumbnail taken from the entity's bitmap or
 * the app logo, and sends the request to a chat session.
 */
package com.alberia.lib_alberia.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.alberia.common.base.BaseActivity
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.dialog.BottomChoosePicDialog
import java.io.ByteArrayOutputStream

class WxShareUtils {
    companion object {
        // 小程序
        val MINI_POS_PATH = "/pages/positionDetail/positionDetail?id="
        val MINI_LESS_PATH = "/pages/courseDetail/courseDetail?id="
        /**
         * Read when shareMiniPro creates the API object, so it must be set before sharing.
         */
        var APP_ID = ""
        fun createBitmap(v: View): Bitmap? {
            // Fixed capture size of 190 by 160 dp converted to pixels; the EXACTLY specs force the
            // view to that size whatever its layout params say.
            val width = ConvertUtils.dp2px(95 * 2f)
            val height = ConvertUtils.dp2px(80 * 2f)
            v.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            // Layout at the origin gives the view a real width and height, which size the bitmap
            // below; without measure and layout, a detached view reports zero and createBitmap
            // throws.
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)

            //生成bitmap
            val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            //把一个View转换成图片
            canvas.drawColor(Color.WHITE)
            v.draw(canvas)
            return bitmap
        }

        fun createBitmap2(view: View): Bitmap? {
            val bitmap = ImageUtils.view2Bitmap(view)
            return bitmap
        }

        fun createBitmap3(
            activity: ComponentActivity,
            rootView: View,
            bitmapCallBack: ((Bitmap) -> Unit)
        ) {
            // Sized from the view's current size, so the view must already be laid out; a zero
            // width or height makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(
                rootView.width,
                rootView.height,
                Bitmap.Config.ARGB_8888,
                true
            )
            // Runs on the main looper; only a SUCCESS result reaches bitmapCallBack, and any other
            // result is dropped.
            val listener = PixelCopy.OnPixelCopyFinishedListener { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    bitmapCallBack(bitmap)
                }
            }

            convertLayoutToBitmap(activity.window, rootView, bitmap, listener)
        }

        private fun convertLayoutToBitmap(
            window: Window,
            view: View,
            dest: Bitmap,
            listener: PixelCopy.OnPixelCopyFinishedListener
        ) {
            val location = IntArray(2)
            // The view's window position becomes the source rectangle, e.g. a 300x200 view at (0,
            // 120) copies Rect(0, 120, 300, 320).
            view.getLocationInWindow(location)
            PixelCopy.request(
                window,
                Rect(
                    location[0],
                    location[1],
                    location[0] + view.width,
                    location[1] + view.height
                ),
                dest,
                listener,
                Handler(Looper.getMainLooper())
            )
        }

        fun getBitmapSize(bitmap: Bitmap): Int {
            // Picks the byte-count getter by API level: allocationByteCount from 19, byteCount
            // from 12, otherwise row bytes times height; e.g. a 100x100 ARGB_8888 bitmap gives 400
            // * 100 = 40000.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {    //API 19
                bitmap.allocationByteCount
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {    //API 12
                bitmap.byteCount
            } else bitmap.rowBytes * bitmap.height
        }

        /**
         * 小程序分享
         */
        fun shareMiniPro(
            activity: BaseActivity<*>,
            entity: ShareEntity,
        ) {
            BottomChoosePicDialog.requestPermiss(
                activity,
            ) {
                val api = WXAPIFactory.createWXAPI(activity, APP_ID, true)

                val webpageObject = WXMiniProgramObject()
                // Falls back to a fixed page link when the entity carries none.
                webpageObject.webpageUrl =
                    entity.webpageUrl ?: "https://www.jobsite.example" // 和低版本对应 不能小程序分享使用
                webpageObject.miniprogramType = 0 // 小程序版本 0 正式版，1 开发版，2 体验版
                webpageObject.userName = "MINI_PROGRAM_USER_NAME"
                webpageObject.path = entity.path //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                val msg = WXMediaMessage(webpageObject)
                msg.title = entity.title
                msg.description = entity.description
                // The entity's bitmap takes priority; otherwise the decoded app logo becomes the
                // thumbnail.
                if (entity.bitmap != null) {
                    //设置封面图
                    msg.thumbData = bmp2ByteArray(entity.bitmap!!, 128)
                } else {
                    msg.thumbData = getThumb(activity)
                }
                val req = SendMessageToWX.Req()
                // Yields "miniProgram" followed by the current millisecond clock value.
                req.transaction = buildTransaction("miniProgram") //transaction 字段用于唯一标识一个请求
                req.message = msg
                // Targets a single chat session.
                req.scene = SendMessageToWX.Req.WXSceneSession
                api.sendReq(req)
            }
        }

        /**
         * Bitmap 转为 ByteArray 不进行任何压缩
         *
         * @param isRecycle 是否回收bitmap
         */
        private fun bmpToByteArray(bmp: Bitmap, isRecycle: Boolean): ByteArray? {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // PNG是一种无损压缩格式，所以不接受quality设置，相当于100，而JPEG为有损压缩，可以通过quality来控制压缩质量
            bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            // Recycle only after compress has written the bytes; when isRecycle is true, the
            // caller must not use bmp afterwards.
            if (isRecycle) {
                bmp.recycle()
            }
            val bytes = byteArrayOutputStream.toByteArray()
            try {
                // Any exception thrown on close is printed rather than rethrown, so the bytes are
                // still returned.
                byteArrayOutputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return bytes
        }

        internal fun getThumb(activity: ComponentActivity): ByteArray {
            val resource = activity.resources
            // Decodes the logo drawable again on every call.
            val bmp = BitmapFactory.decodeResource(resource, R.drawable.icon_logo)
            return bmp2ByteArray(bmp, 128)!!
        }

        internal fun bmp2ByteArray(bitmap: Bitmap, maxKb: Int): ByteArray? {
            getBitmapSize(bitmap)
            return ImageUtils.bitmap2Bytes(bitmap)
        }

        internal fun buildTransaction(type: String?): String {
            // A null type yields only the millisecond clock value; otherwise type is prefixed, so
            // two calls in the same millisecond return equal strings.
            return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
        }
    }
}
