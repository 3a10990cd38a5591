/*
 * Places the children of a RadioGroup in a grid of lineChildNum equal columns, filled in child
 * order, with row gaps of verticalSpaceValue and column gaps of horizontalSpaceValue. Only
 * measuring and placement are overridden, so checking among the buttons is left to RadioGroup.
 * onMeasure sets itemWidth and fixes each child's exact size, and onLayout places children from
 * itemWidth and those heights, so layout depends on the preceding measure. Settings come from the
 * CustomHorizontalMultiLineLinearLayout styleable.
 */
package com.alberia.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.core.view.children
import com.alberia.common.R

class CustomHorizontalMultiLineRadioGroup : RadioGroup {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // The context may be null here, in which case these sizes fall back to 10, 10 and 50 px.
        horizontalSpaceValue = context?.resources?.getDimensionPixelSize(R.dimen.margin_s) ?: 10
        verticalSpaceValue = context?.resources?.getDimensionPixelSize(R.dimen.margin_s) ?: 10
        itemHeight = context?.resources?.getDimensionPixelSize(R.dimen.view_height_m) ?: 50
        // The custom onLayout below places every child itself, so this orientation does not decide
        // child positions when there are children.
        orientation = HORIZONTAL
        if (attributeSet != null && context != null) {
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
                if (typedArray.hasValue(R.styleable.CustomHorizontalMultiLineLinearLayout_is_heigher)) {
                    isHeiger =
                        typedArray.getBoolean(
                            R.styleable.CustomHorizontalMultiLineLinearLayout_is_heigher,
                            false
                        )
                }
                typedArray.recycle()
            }
        }
    }

    var isHeiger: Boolean = false

    /**
     * Divides in onMeasure and onLayout, so it must be at least 1; it can be set only through the
     * line_child_nums attribute.
     */
    private var lineChildNum: Int = 3//每行显示的控件的数目
    private var horizontalSpaceValue: Int = 0//水平间距
    private var verticalSpaceValue: Int = 0//垂直间距
    private var itemHeight: Int = 0//项目高度
    /**
     * Written by onMeasure and read by onLayout.
     */
    private var itemWidth = 0 //项目宽

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width: Int = MeasureSpec.getSize(widthMeasureSpec)
        var height = 0
        // With 5 children in 2 columns this is 5 / 2 + 0 = 2 gaps between 3 rows.
        val rowGapCount: Int =
            childCount / lineChildNum + if (childCount % lineChildNum == 0) -1 else 0//行间距数=item数/每行显示的列数，若刚好排满则减1
        var allSpaceHeight: Int = rowGapCount * verticalSpaceValue
        //计算每个子view宽度
        // Computed on every measure and never below 0. Width 1000, padding 20 each side, 3 columns and
        // spacing 10 give (1000 - 40 - 20) / 3 = 313.
        itemWidth = maxOf(
            0,
            (width - paddingStart - paddingEnd - (lineChildNum - 1) * horizontalSpaceValue) / lineChildNum
        )
        // Each child is first measured with itemWidth plus this group's horizontal padding,
        // because measureChild subtracts the parent's padding again, which leaves the child
        // itemWidth of space. With itemWidth 313 and padding 20 on each side, the spec is 353 and
        // the child gets 313.
        var rowMaxChildHeight = 0
        height = (allSpaceHeight + paddingTop + paddingBottom)//高度=子view的本身的所有高度+顶部间距和底部间距+行间距

        //循环计算子view宽和高，通过对行分组计算
        for ((index, childView) in children.withIndex()) {
            //1.遍历所有子view，获得高度
            //子view进行自测量
            measureChild(
                childView,
                MeasureSpec.makeMeasureSpec(itemWidth + paddingLeft + paddingRight, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
            // This height comes from measuring against itemWidth; it then becomes the child's
            // exact height below.
            val childViewHeight = childView.measuredHeight

            //2.计算当前行的最大高度
            rowMaxChildHeight =
                if (index % lineChildNum == 0) childViewHeight else Math.max(
                    rowMaxChildHeight,
                    childViewHeight,
                )

            //3.满列或最后一行时，需要计算高度
            if (index % lineChildNum == lineChildNum - 1 || index == childCount - 1) {
                // Adds a row's tallest height once, at its last column or at the final child of a
                // shorter last row.
                height += rowMaxChildHeight
            }

            //对每个子view重新测量
            val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY)
            val newHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(childViewHeight, MeasureSpec.EXACTLY)
            // The exact re-measure keeps measuredHeight equal to the first result, which onLayout
            // uses as each child's height.
            childView.measure(newWidthMeasureSpec, newHeightMeasureSpec)
        }
        //设置当前容器的宽高
        setMeasuredDimension(width, height)
    }

    /**
     * 确定每个子view的位置
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Ignores l, t, r and b and works from this view's padding, starting the first row at
        // paddingTop.
        var top: Int = paddingTop
        var rowMaxHeight: Int = 0
        for ((index, childView) in children.withIndex()) {
            val childHeight = childView.measuredHeight
            val rowNum = index / lineChildNum
            val columnNum: Int = index % lineChildNum
            //换一行数据的重新计算top
            if (rowNum > 0 && columnNum == 0) {
                // When a row begins, top moves down by the previous row's tallest child and one
                // vertical gap. For example, row heights 50 then 60 with a gap of 10 and
                // paddingTop 0 put row 3 at 50 + 10 + 60 + 10 = 130.
                top += rowMaxHeight + verticalSpaceValue
            }

            // Children keep their own heights from the row top, so shorter ones are top-aligned
            // within the row.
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
