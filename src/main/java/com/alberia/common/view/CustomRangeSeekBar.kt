/*
 * Draws a horizontal two-thumb range selector: a base track, a highlighted segment between the
 * thumbs, one thumb bitmap drawn twice, and optional fixed labels under the track ends. Each
 * thumb's position is kept as the pixel x of its left edge. onMeasure derives the track geometry,
 * and getLeftAndRightTipViewIndex turns leftProgress and rightProgress into those pixels.
 * progressCallBack turns pixels back into progress after a drag. dispatchTouchEvent picks a thumb
 * on down, moves and clamps it on move, and reports through OnProgressChangedListener on each move
 * and once more on release.
 */
package com.alberia.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.alberia.common.R
import com.alberia.common.extensions.isNotNullOrEmpty

/**
 * The two thumbs share one bitmap and one size, and they may overlap by up to half a thumb width,
 * because each drag is clamped to the other thumb's edge plus or minus half a thumb.
 */
class CustomRangeSeekBar @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), CustomScrollView.InterceptTouchChildView {

    private var leftPointTipText = "" // 没展示它的时候，默认给个空字符串
    private var rightPointTipText = ""
    /**
     * Progress runs from 0 to maxProgress; changing this alone does not move the thumbs, which are
     * only re-placed after setProgress or a change of track width.
     */
    private var maxProgress = 100 // 这个是最大值，对应seekbar最后一个刻度的值
    private var leftProgress = 0
    private var rightProgress = 100

    /**
     * Both hold the pixel x of a thumb's left edge, not progress; both being 0 means the thumbs
     * were never placed, which makes getLeftAndRightTipViewIndex compute them.
     */
    private var leftSeekBarStartIndex = 0  // 这两个代表的值是seekbar起始的index
    private var rightSeekBarStartIndex = 0

    private var leftSeekBarMinIndex = 0      // 这个是左seekbar最小能到的index
    private var maxRangeWidth = 0            // 进度线的总宽度
    private var rightSeekBarMaxIndex = 0   // 这个是右侧seekbar最大可以到的位置。这里考虑了thumb滑块的宽度
    private var oneProgressWidth = 0

    /**
     * x of the ACTION_DOWN that grabbed a thumb, or -1 when no drag is active; moves compare
     * against this point, not the previous move, to decide the drag direction.
     */
    private var downX = -1

    private var nowTouchIsLeftSeekBar = false

    /**
     * Fallback thumb size; it is declared before bitmap because Kotlin runs property initializers
     * in order, and bitmap's also block then overwrites these with the drawable's real size.
     */
    private var seekBarThumbWidth = 20
    private var seekBarThumbHeight = 20

    private var onProgresChangedListener: OnProgressChangedListener? = null

    /**
     * Set by any move that changed a thumb, so ACTION_UP sends one last callback only after a real
     * drag.
     */
    private var progressHasChanged = false

    /**
     * Default thumb from a drawable resource; the seekbar_thumb attribute read in init can replace
     * it.
     */
    private var bitmap = context?.let {
        ContextCompat.getDrawable(it, R.drawable.selector_switch_view_thumb_7f7afb_ffffff)
    }?.toBitmap()?.also {
        seekBarThumbHeight = it.height
        seekBarThumbWidth = it.width
    }

    private val normalProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        context?.let { context ->
            it.color = ContextCompat.getColor(context, R.color.color_f0ddc2)
            // Both track paints use a 15px stroke; their colors are applied only when the context
            // is non-null, and attributes or the color setters can override them.
            it.strokeWidth = 15f
            it.style = Paint.Style.STROKE
        }
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        context?.let { context ->
            it.color = ContextCompat.getColor(context, R.color.color_805635)
            it.strokeWidth = 15f
            it.style = Paint.Style.STROKE
        }
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        context?.let { context ->
            it.color = ContextCompat.getColor(context, R.color.color_805635)
            it.style = Paint.Style.FILL
            it.textSize = context.resources.getDimension(R.dimen.textsize_44)
        }
    }

    private var isShowTipText = false

    /**
     * Attributes override the defaults above. show_tip_text is read before the two tip strings, so
     * the strings are only loaded when tips are enabled, and a missing string becomes empty
     * through orEmpty.
     */
    init {
        if (attrs != null && context != null) {
            val obtain = context.obtainStyledAttributes(attrs, R.styleable.CustomRangeSeekBar)
            obtain?.let {
                if (obtain.hasValue(R.styleable.CustomRangeSeekBar_progress_line_color)) {
                    progressPaint.color =
                        obtain.getColor(R.styleable.CustomRangeSeekBar_progress_line_color, 0)
                }
                if (obtain.hasValue(R.styleable.CustomRangeSeekBar_text_color)) {
                    textPaint.color =
                        obtain.getColor(R.styleable.CustomRangeSeekBar_text_color, 0)
                }
                if (obtain.hasValue(R.styleable.CustomRangeSeekBar_normal_line_color)) {
                    normalProgressPaint.color =
                        obtain.getColor(R.styleable.CustomRangeSeekBar_normal_line_color, 0)
                }
                if (obtain.hasValue(R.styleable.CustomRangeSeekBar_show_tip_text)) {
                    isShowTipText =
                        obtain.getBoolean(R.styleable.CustomRangeSeekBar_show_tip_text, false)
                }
                if (isShowTipText) {
                    if (obtain.hasValue(R.styleable.CustomRangeSeekBar_left_point_tip_text)) {
                        leftPointTipText =
                            obtain.getString(R.styleable.CustomRangeSeekBar_left_point_tip_text).orEmpty()
                    }
                    if (obtain.hasValue(R.styleable.CustomRangeSeekBar_right_point_tip_text)) {
                        rightPointTipText =
                            obtain.getString(R.styleable.CustomRangeSeekBar_right_point_tip_text).orEmpty()
                    }
                }
                if (obtain.hasValue(R.styleable.CustomRangeSeekBar_max_progress)) {
                    maxProgress =
                        obtain.getInt(R.styleable.CustomRangeSeekBar_max_progress, 0)
                }
                if (obtain.hasValue(R.styleable.CustomRangeSeekBar_left_progress)) {
                    leftProgress =
                        obtain.getInt(R.styleable.CustomRangeSeekBar_left_progress, 0)
                }
                if (obtain.hasValue(R.styleable.CustomRangeSeekBar_right_progress)) {
                    rightProgress =
                        obtain.getInt(R.styleable.CustomRangeSeekBar_right_progress, 0)
                }
                if (obtain.hasValue(R.styleable.CustomRangeSeekBar_seekbar_thumb)) {
                    // A null drawable leaves no bitmap, so no thumbs are drawn, and the size falls
                    // back to 20 by 20.
                    bitmap = obtain.getDrawable(R.styleable.CustomRangeSeekBar_seekbar_thumb)?.toBitmap()
                    seekBarThumbHeight = bitmap?.height ?: 20
                    seekBarThumbWidth = bitmap?.width ?: 20
                }
                // The TypedArray is recycled only after every attribute has been read from it.
                obtain.recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 思路：自定义布局的高度就用 手动数的高度，其实是thumb的高度加上文字的高度加上距离顶部底部的padding
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Extra room for one text line, taken as 1.5 times the text size, only when tips are
            // enabled and both tip strings pass isNotNullOrEmpty; e.g. a text size of 40 adds
            // 60px.
            val textHeight = if (isShowTipText && leftPointTipText.isNotNullOrEmpty() && rightPointTipText.isNotNullOrEmpty()) {
                (textPaint.textSize * 1.5).toInt()
            } else {
                0
            }
            // The height is forced to thumb bitmap height plus text room plus vertical padding;
            // with no bitmap, the thumb contributes 0.
            super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(
                            (this.bitmap?.height ?: 0)
                                    + textHeight
                                    + this.paddingTop
                                    + paddingBottom,
                            MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        // The track metrics are computed on every measure. When the range changes, the thumbs are
        // rebuilt from the progress values.
        // Example: width 400, padding 20 on each side, thumb 40 gives line ends 40 and 360,
        // maxRangeWidth 320 and rightSeekBarMaxIndex 340.
        val oldRangeWidth = maxRangeWidth
        run {
            // 进度线的两端各缩进半个thumb的宽度，thumb的中心可以到达线的两端
            progressLineLeftMinPoint = (paddingStart + seekBarThumbWidth / 2f)
            progressLineRightMaxPoint = (measuredWidth - paddingEnd - seekBarThumbWidth / 2f)
            maxRangeWidth = (progressLineRightMaxPoint - progressLineLeftMinPoint).toInt()
            leftSeekBarMinIndex = paddingStart
            rightSeekBarMaxIndex = measuredWidth - paddingEnd - seekBarThumbWidth
            oneProgressWidth = maxRangeWidth / 100
            if (maxRangeWidth != oldRangeWidth) needReGetLeftAndRightTipIndex = true
        }
        getLeftAndRightTipViewIndex()  // 这个是无论什么时候都要执行的

        // 当rightSeekbar的位置不大于左侧最小位置的时候，就让它相差一个thumb的宽度
        if (rightSeekBarStartIndex <= leftSeekBarMinIndex) {
            // e.g. with paddingStart 20, rightProgress 0 gives 20 + 0 = 20, which is not past the
            // minimum, so with a 40px thumb the right thumb moves to 60.
            rightSeekBarStartIndex = leftSeekBarMinIndex + seekBarThumbWidth
            if (rightSeekBarStartIndex > rightSeekBarMaxIndex) {
                // 超出的时候保持在最大正常的位置就可以了
                rightSeekBarStartIndex = rightSeekBarMaxIndex
            }
        }
    }

    private var needReGetLeftAndRightTipIndex = false

    /**
     * Runs from both onMeasure and onDraw, so a setProgress call takes effect at the next draw
     * even without a new layout.
     */
    private fun getLeftAndRightTipViewIndex() {
        // Recomputes only when the thumbs were never placed or the flag was raised; otherwise the
        // positions left by a drag are kept across redraws.
        if ((leftSeekBarStartIndex == 0 && rightSeekBarStartIndex == 0) || needReGetLeftAndRightTipIndex) {
            needReGetLeftAndRightTipIndex = false

            // 根据progress计算左右滑块的位置
            leftSeekBarStartIndex = if (leftProgress == 0) leftSeekBarMinIndex
            else paddingStart + maxRangeWidth * leftProgress / maxProgress
            // Integer pixels: 20 + 320 * 50 / 100 = 180. Progress values other than the end values
            // divide by maxProgress, so maxProgress must not be 0.
            rightSeekBarStartIndex = if (rightProgress == maxProgress) rightSeekBarMaxIndex
            else paddingStart + maxRangeWidth * rightProgress / maxProgress
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // 进度条线，基础线条
            getLeftAndRightTipViewIndex()
            // The track sits at half the thumb height below paddingTop, so it passes through the
            // thumb centres, and it spans the two line end points computed in onMeasure.
            it.drawLine(
                progressLineLeftMinPoint,
                seekBarThumbHeight / 2f + this.paddingTop,
                progressLineRightMaxPoint,
                seekBarThumbHeight / 2f + paddingTop,
                normalProgressPaint
            )
            // 两个滑块之间的进度线条
            it.drawLine(
                leftSeekBarStartIndex + seekBarThumbWidth / 2f,
                seekBarThumbHeight / 2f + paddingTop,
                rightSeekBarStartIndex + seekBarThumbWidth / 2f,
                seekBarThumbHeight / 2f + paddingTop,
                progressPaint
            )

            // bitmap可能为空，先判空
            bitmap?.let { bitmap ->
                it.drawBitmap(bitmap, leftSeekBarStartIndex.toFloat(), 0f + paddingTop, null)
                // Both thumbs have their top at paddingTop; the left one is drawn first, so the
                // right thumb covers it where they overlap.
                it.drawBitmap(bitmap, rightSeekBarStartIndex.toFloat(), 0f + paddingTop, null)
            }

            // The tip labels are fixed at the track ends and do not follow the thumbs; each
            // baseline sits one text height below the thumb, less the font descent.
            if (isShowTipText) {
                val fontMetrics = textPaint.fontMetrics
                val textHeight = fontMetrics.bottom - fontMetrics.top
                it.drawText(
                    leftPointTipText,
                    leftSeekBarMinIndex.toFloat() + 10,
                    seekBarThumbHeight + this.paddingTop + textHeight - fontMetrics.descent,
                    textPaint
                )
                // The right label is right-aligned: it starts at rightSeekBarMaxIndex + thumb
                // width − text width, which equals measuredWidth − paddingEnd − text width.
                val measureText = textPaint.measureText(rightPointTipText)
                it.drawText(
                    rightPointTipText,
                    (rightSeekBarMaxIndex) + seekBarThumbWidth
                            - measureText,
                    seekBarThumbHeight + this.paddingTop + textHeight - fontMetrics.descent,
                    textPaint
                )
            }
        }
    }

    /**
     * Returning true here consumes the event without calling super, so View's own touch handling
     * runs only for events not handled below.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A down counts only when its x lies within a thumb's width; the left thumb is
                    // tested first, so where the thumbs overlap the left one is grabbed.
                    if (event.x <= leftSeekBarStartIndex + seekBarThumbWidth && event.x >= leftSeekBarStartIndex) {
                        downX = event.x.toInt()
                        nowTouchIsLeftSeekBar = true
                        return true
                    } else if (event.x >= rightSeekBarStartIndex && event.x <= rightSeekBarStartIndex + seekBarThumbWidth) {
                        downX = event.x.toInt()
                        nowTouchIsLeftSeekBar = false
                        return true
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (nowTouchIsLeftSeekBar) {
                        // 左侧滑块最大只能到右侧滑块的位置减去半个thumb的宽度
                        val leftSeekBarStartIndexMax =
                            rightSeekBarStartIndex - seekBarThumbWidth / 2
                        // Direction is judged against downX, so a finger passing back over the
                        // down point switches branch. The thumb's left edge is set to the finger x
                        // itself, not offset by where inside the thumb it was grabbed.
                        if (event.x > downX) {
                            // With a 40px thumb and the right thumb at 300, the limit is 280; once
                            // the left thumb is there, further rightward moves are ignored and
                            // report nothing.
                            if (leftSeekBarStartIndex < leftSeekBarStartIndexMax) {
                                leftSeekBarStartIndex = event.x.toInt()
                                // 右滑的时候设置上index，这个设置应该根据手指滑动的index设置
                                if (leftSeekBarStartIndex > leftSeekBarStartIndexMax) {
                                    leftSeekBarStartIndex = leftSeekBarStartIndexMax
                                }
                                progressHasChanged = true
                                progressCallBack()
                                invalidate()
                                return true
                            }
                        } else {
                            // Moves with x below leftSeekBarMinIndex are ignored, so the thumb
                            // keeps its last position.
                            if (event.x >= leftSeekBarMinIndex) {
                                leftSeekBarStartIndex = event.x.toInt()
                                // 左滑的时候设置上index
                                if (leftSeekBarStartIndex > leftSeekBarStartIndexMax) {
                                    // 表示超出了左侧滑块的范围，那么就强制在它停留的地方就行了
                                    leftSeekBarStartIndex = leftSeekBarStartIndexMax
                                }
                                progressHasChanged = true
                                progressCallBack()
                                invalidate()
                                return true
                            }
                        }
                    } else {
                        // 滑动这里，就要判断右侧的seekbar. 这个的限制是左侧的最小距离就是左侧seekbar的位置+seekbar一半的宽度
                        val rightSeekBarStartIndexMin = leftSeekBarStartIndex + seekBarThumbWidth / 2
                        // This mirrors the left thumb: a move left of downX is applied only while
                        // the thumb is right of its minimum, and the result is clamped between
                        // left + half a thumb and rightSeekBarMaxIndex.
                        if (event.x < downX) {
                            if (rightSeekBarStartIndex > rightSeekBarStartIndexMin) {
                                rightSeekBarStartIndex = event.x.toInt()
                                // 左滑的时候设置上index,这个设置应该根据手指滑动的index设置
                                if (rightSeekBarStartIndex < rightSeekBarStartIndexMin) {
                                    rightSeekBarStartIndex = rightSeekBarStartIndexMin
                                }
                                if (rightSeekBarStartIndex > rightSeekBarMaxIndex) {
                                    rightSeekBarStartIndex = rightSeekBarMaxIndex
                                }
                                progressHasChanged = true
                                progressCallBack()
                                invalidate()
                                return true
                            }
                        } else {
                            // Beyond rightSeekBarMaxIndex the move is ignored and the thumb keeps
                            // its last position; progressCallBack reports maxProgress only when
                            // that position reached the maximum.
                            if (event.x <= rightSeekBarMaxIndex) {
                                rightSeekBarStartIndex = event.x.toInt()
                                // 右滑的时候设置上index
                                if (rightSeekBarStartIndex < rightSeekBarStartIndexMin) {
                                    rightSeekBarStartIndex = rightSeekBarStartIndexMin
                                }
                                progressHasChanged = true
                                progressCallBack()
                                invalidate()
                                return true
                            }
                        }
                    }
                }
                // Release or cancel ends the drag as seen by childNeedIntercept, sends the final
                // values once more if anything moved, and always consumes the event.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    downX = -1
                    if (progressHasChanged) {
                        progressHasChanged = false
                        progressCallBack()
                    }
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    // 进度线左右两端的x坐标
    private var progressLineLeftMinPoint = 0f
    private var progressLineRightMaxPoint = 0f


    /**
     * Converts each thumb centre, measured from the left end of the line, to progress through maxProgress /
     * maxRangeWidth with integer division. The listener fires on every move and again on release.
     */
    private fun progressCallBack() {
        // A left edge at or before paddingStart reports exactly 0.
        leftProgress = if (leftSeekBarStartIndex <= leftSeekBarMinIndex) {
            0
        } else {
            (leftSeekBarStartIndex - paddingStart) * maxProgress / maxRangeWidth
        }


        // The right thumb reports maxProgress only when its left edge reaches
        // rightSeekBarMaxIndex.
        rightProgress = if (rightSeekBarStartIndex >= rightSeekBarMaxIndex) {  // 这种情况，就只用限制到最大值就行了。
            maxProgress
        } else {
            (rightSeekBarStartIndex - paddingStart) * maxProgress / maxRangeWidth
        }
        // Both values are written back before notifying, so a later width change rebuilds the
        // thumbs from them. Example with paddingStart 20, maxRangeWidth 320 and maxProgress 100: a
        // left edge of 180 gives 160 * 100 / 320 = 50, and a right edge of 300 gives 280 * 100 /
        // 320 = 87 after truncation.
        onProgresChangedListener?.onProgressChanged(this, maxProgress, leftProgress, rightProgress)

    }

    /**
     * Called from progressCallBack on each drag move and once on release; setProgress and
     * resetProgress do not call it.
     */
    interface OnProgressChangedListener {
        fun onProgressChanged(view: CustomRangeSeekBar, maxProgress: Int, leftProgress: Int, rightProgress: Int)
    }

    fun setOnProgressChangedListener(listener: OnProgressChangedListener) {
        onProgresChangedListener = listener
    }


    /**
     * True from a thumb-grabbing ACTION_DOWN until ACTION_UP or ACTION_CANCEL resets downX to -1.
     */
    override fun childNeedIntercept(): Boolean = downX >= 0

    /**
     * Only stores the value; thumb pixels are not recomputed until setProgress or a width change,
     * while progressCallBack uses the new maximum right away.
     */
    fun setMaxProgress(max: Int) {
        maxProgress = max
    }

    /**
     * Values are stored without range checks; the thumbs move at the next onDraw, which rebuilds
     * their positions because of the flag.
     */
    fun setProgress(left: Int, right: Int) {
        setLeftProgress(left)
        setRightProgress(right)
        needReGetLeftAndRightTipIndex = true
        invalidate()
    }

    private fun setLeftProgress(progress: Int) {
        leftProgress = progress
    }

    private fun setRightProgress(progress: Int) {
        rightProgress = progress
    }

    /**
     * Selects the full range, from 0 to maxProgress.
     */
    fun resetProgress() {
        setProgress(0, maxProgress)
    }

    /**
     * The color setters change only the paint and do not call invalidate, so the change shows at
     * the next redraw.
     */
    fun setTextColor(color: Int) {
        textPaint.color = color
    }

    fun setProgressLineColor(color: Int) {
        progressPaint.color = color
    }

    fun setNormalLineColor(color: Int) {
        normalProgressPaint.color = color
    }
}
