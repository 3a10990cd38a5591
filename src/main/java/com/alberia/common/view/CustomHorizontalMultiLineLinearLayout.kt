/*
 * Arranges its children in a grid of lineChildNum equal-width columns, filling rows in child
 * order, with horizontalSpaceValue between columns and verticalSpaceValue between rows. onMeasure
 * computes the shared itemWidth, adds the tallest child of each row plus the gaps and padding into
 * its own height, and fixes each child to an exact size. onLayout then reuses itemWidth and those
 * measured heights to place the children, so it relies on a preceding measure pass with the same
 * column count. Spacing defaults to the margin_s dimension, and XML attributes may override it and
 * the column count.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import com.alberia.common.R
import com.alberia.common.extensions.getObjId
import com.alberia.common.utils.LogUtil

/**
 * 自定义控件，横向多行排列，可设置特定几个视图一行，均分
 */
open class CustomHorizontalMultiLineLinearLayout : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        // Falls back to 10 px only when resources is null; attribute values read below override
        // these.
        horizontalSpaceValue = context.resources?.getDimensionPixelSize(R.dimen.margin_s) ?: 10
        verticalSpaceValue = context.resources?.getDimensionPixelSize(R.dimen.margin_s) ?: 10
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.CustomHorizontalMultiLineLinearLayout
            )
            typedArray?.let {
                if (typedArray.hasValue(R.styleable.CustomHorizontalMultiLineLinearLayout_line_child_nums)) {
                    lineChildNum =
                        typedArray.getInt(
                            R.styleable.CustomHorizontalMultiLineLinearLayout_line_child_nums,
                            3
                        )
                }
                if (typedArray.hasValue(R.styleable.CustomHorizontalMultiLineLinearLayout_vertical_space_value)) {
                    verticalSpaceValue = typedArray.getDimensionPixelSize(
                        R.styleable.CustomHorizontalMultiLineLinearLayout_vertical_space_value, 10
                    )
                }
                if (typedArray.hasValue(R.styleable.CustomHorizontalMultiLineLinearLayout_horizontal_space_value)) {
                    horizontalSpaceValue =
                        typedArray.getDimensionPixelSize(
                            R.styleable.CustomHorizontalMultiLineLinearLayout_horizontal_space_value,
                            10
                        )
                }
                typedArray.recycle()
            }
        }
    }

    /**
     * Used as a divisor in onMeasure and onLayout, so it must be at least 1; it is protected so
     * subclasses can change it.
     */
    protected var lineChildNum: Int = 3//每行显示的控件的数目
    private var horizontalSpaceValue: Int = 0//水平间距
    private var verticalSpaceValue: Int = 0//垂直间距
    /**
     * Written by onMeasure and read by onLayout, so both use the same column width.
     */
    private var itemWidth = 0 //项目宽

    /**
     * Takes effect on the next measure and layout pass.
     */
    fun setLineColumnNum(nums: Int) {
        lineChildNum = nums
    }

    /**
     * 获取view的测量宽高，重新计算最终宽高，
     * 为了后续的onLayout可以获得对应的宽高，必须要对子view进行重新测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width: Int = MeasureSpec.getSize(widthMeasureSpec)
        // For example, 7 children in 3 columns give 7 / 3 + 0 = 2 gaps for 3 rows, while 6
        // children give 6 / 3 - 1 = 1 gap for 2 rows.
        val rowGapCount: Int =
            childCount / lineChildNum + if (childCount % lineChildNum == 0) -1 else 0//行间距数=item数/每行显示的列数，若刚好排满则减1
        var allSpaceHeight: Int = rowGapCount * verticalSpaceValue
        //计算每个子view宽度
        // Computed on every pass, so a new width or column count takes effect. For example,
        // width 1000, padding 20 each side, 3 columns and spacing 10 give
        // (1000 - 40 - 20) / 3 = 313, with the remainder dropped.
        itemWidth =
            ((width - paddingStart - paddingEnd - (lineChildNum - 1) * horizontalSpaceValue) / lineChildNum).coerceAtLeast(0)
        //高度=子view的本身的所有高度+顶部间距和底部间距+行间距
        var height = (allSpaceHeight + paddingTop + paddingBottom)
        // Restarted at the first column of each row, so it holds only the current row's tallest
        // child.
        var rowMaxChildHeight = 0

        //循环计算子view宽和高，通过对行分组计算
        for ((index, childView) in children.withIndex()) {
            //1.遍历所有子view，获得高度
            //子view进行自测量
            measureChild(
                childView,
                MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
            val childViewHeight = childView.measuredHeight
            LogUtil.error("childView${getObjId(childView)}  height=${childViewHeight}")
            //2.计算当前行的最大高度

            rowMaxChildHeight =
                if (index % lineChildNum == 0) childViewHeight else Math.max(
                    rowMaxChildHeight,
                    childViewHeight,
                )
            //3.满列或最后一行时，需要计算高度
            if (index % lineChildNum == lineChildNum - 1 || index == childCount - 1) {
                // Added once per row, at its last column or at the final child of a short last
                // row; heights 40, 60 and 50 in one row add 60.
                height += rowMaxChildHeight
            }

            //对每个子view重新测量
            val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY)
            val newHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(childViewHeight, MeasureSpec.EXACTLY)
            // Pins the child to the width and height just measured, so onLayout can read
            // measuredHeight as the final height.
            childView.measure(newWidthMeasureSpec, newHeightMeasureSpec)
        }
        //设置当前容器的宽高
        setMeasuredDimension(width, height)
    }

    /**
     * 确定每个子view的位置
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Positions are relative to this view's own padding; the l, t, r and b bounds are not
        // read.
        var top: Int = paddingTop
        var rowMaxHeight: Int = 0
        for ((index, childView) in children.withIndex()) {
            val childHeight = childView.measuredHeight
            val rowNum = index / lineChildNum
            // With paddingStart 20, itemWidth 313 and spacing 10, column 2 starts at 20 + 2 * 313
            // + 2 * 10 = 666.
            val columnNum: Int = index % lineChildNum

            //换一行数据的重新计算top
            if (rowNum > 0 && columnNum == 0) {
                // A new row starts below the previous row's tallest child plus one vertical gap.
                top += rowMaxHeight + verticalSpaceValue
            }

            // Each child keeps its own measured height from the row's top edge, so shorter
            // children in a row sit top-aligned.
            rowMaxHeight = if (columnNum == 0) {
                childHeight
            } else {
                Math.max(rowMaxHeight, childHeight)
            }
            //获取当前矩形的left
            val left: Int = paddingStart + columnNum * itemWidth + columnNum * horizontalSpaceValue
            //对每个子view进行布局
            childView.layout(left, top, left + itemWidth, top + childHeight)
        }
    }


}
