/*
 * Draws a loading ring of 30 short ticks and rotates the whole ring by an integer ValueAnimator
 * that runs from 0 to 360 and back. The animator is configured and started when the view is
 * attached; each update only invalidates, and onDraw reads animatedValue to get the angle.
 * Detaching, stopAnimation or any visibility other than VISIBLE cancels it, and a return to
 * VISIBLE starts it again.
 */
package com.alberia.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.alberia.common.R
import com.alberia.common.utils.LogUtil

class LoadingCircleView : View, ValueAnimator.AnimatorUpdateListener {
    private val paint: Paint
    /**
     * Tick colors used in turn; with the two entries given here, neighbouring ticks alternate
     * between them.
     */
    private val colors: ArrayList<Int>
    /**
     * Created in the constructor with the 0 to 360 range; its timing, interpolator and listener
     * are set in onAttachedToWindow.
     */
    private val valueAnimator: ValueAnimator

    constructor(context: Context?) : this(context,null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context,attrs,0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 创建画笔
        paint = Paint()
        //设置画笔颜色为黑色
        paint.color = Color.BLACK
        paint.strokeWidth = 3f
        // 设置填充样式
        paint.style = Paint.Style.FILL

        colors= arrayListOf(ContextCompat.getColor(this.context, R.color.color_org_default), ContextCompat.getColor(this.context, R.color.color_default))

        valueAnimator=ValueAnimator.ofInt(0,360)
    }

    /**
     * Forces a square: both specs become EXACTLY the smaller of the two offered sizes, so 300x200
     * becomes 200x200; the incoming modes are ignored, so a size of 0 gives a 0x0 view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //如果宽度大于高度，以高度为边长
        var widthSpaces :Int= if (MeasureSpec.getSize(widthMeasureSpec)  > MeasureSpec.getSize(heightMeasureSpec)){
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.EXACTLY
            )
        } else { //否则以宽度为边长
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.EXACTLY
            )
        }
        super.onMeasure(widthSpaces,widthSpaces)
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            //保存当前画布
            it.save()
            //将画布原点移动
            it.translate(measuredWidth / 2f,measuredHeight / 2f)
            //画布按照指定角度旋转
            it.rotate((valueAnimator.animatedValue as Int).toFloat())

            // i runs 0, 12, up to 348, which makes 30 ticks; before each one the canvas turns a
            // further 12 degrees, and (i / 12) % colors.size alternates the colors; each tick runs
            // from the radius, taken as measuredWidth / 2, 10px inward along the turned y axis.
            for (i in 0 until 360 step 12){
                it.rotate((360 / 30).toFloat())
                paint.color = colors.get((i / 12) % colors.size)
                // 绘制线条
                it.drawLine(0f,measuredWidth / 2f,0f,measuredWidth / 2 - 10f, paint);
            }
            it.restore()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtil.error("come in onAttachedToWindow", this.javaClass.simpleName)
        valueAnimator.interpolator= AccelerateDecelerateInterpolator()
        // Removing before adding keeps a single registration when the view is attached again after
        // being detached.
        valueAnimator.removeUpdateListener(this)
        valueAnimator.addUpdateListener(this)
        valueAnimator.duration=5000
        valueAnimator.repeatMode=ValueAnimator.REVERSE
        // INFINITE with REVERSE makes the ring turn forward from 0 to 360 over 5 seconds and then
        // back, easing in and out each way.
        valueAnimator.repeatCount=ValueAnimator.INFINITE
        valueAnimator.start()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        invalidate()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        valueAnimator.cancel()
    }


    fun stopAnimation(){
        valueAnimator?.cancel()
    }

    //当view的可见性发生变化的时候
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Starts only when the animator is neither running nor started, so a live animation is not
        // restarted; any other visibility cancels it.
        valueAnimator?.let {valAn->
            if (visibility == View.VISIBLE){
                if (!valAn.isRunning && !valAn.isStarted){
                    valAn.start()
                }
            }else{
                valAn.cancel()
            }
        }
    }
}
