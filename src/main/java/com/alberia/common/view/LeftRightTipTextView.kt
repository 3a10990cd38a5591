/*
 * Builds a one-row label and value pair. The init block inflates a bound layout into this
 * LinearLayout and, when XML attributes are present, styles the left label, an optional
 * required-mark label and the right value view from one TypedArray. iniDot decides which left view
 * is shown: when required_tip is true, the required-mark view shows left_tip_text and leftView is
 * hidden, otherwise leftView shows. The public members then work on the right view's text, hint,
 * enabled state, end icon and a tag set through extension helpers, so callers can read back both
 * the shown text and an attached value.
 */
package com.alberia.common.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.alberia.common.R
import com.alberia.common.databinding.LayoutLeftRightTipTextviewBinding
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.getTagById2
import com.alberia.common.extensions.getTagStringById
import com.alberia.common.extensions.getTextString
import com.alberia.common.extensions.setTagById
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.isNull

/**
 * @Desc 这个View 使用在：左侧是显示固定文本，右侧是可以输入或者不可输入的。
 */
class LeftRightTipTextView constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {


  /**
   * Set once in init from the inflated layout; every other member reaches the child views only
   * through it.
   */
  private var viewBinding: LayoutLeftRightTipTextviewBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Inflating with this as parent attaches the layout's views to this LinearLayout, so they
        // are children before any attribute is applied to them.
        viewBinding = LayoutLeftRightTipTextviewBinding.inflate(LayoutInflater.from(context), this)
        // Replaces the params with full width and wrapped height; a parent still gives its own
        // params when this view is added to it.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Without attrs, as when built from code, none of the init methods run, so the children
        // keep their layout-file defaults, including which of the two left views is visible.
        if (attrs != null) {
            // 获取自定义属性array
            val array :TypedArray= context.obtainStyledAttributes(attrs, R.styleable.LeftRightTipTextView)
            // 设置必填标记
           iniDot(array)
            // 设置左tip 文本
            initLeftView(array)
            //设置 右tip 文本
            initRightView(array)
            // Recycled only after all three init methods have read from it; the array must not be
            // read after this call.
            array.recycle() // 释放资源，对应obtainStyledAttributes方法
        }
    }

    /**
     * Chooses between the required-mark label and the plain left label; in every branch exactly
     * one of mTvRequiredTip and leftView ends up VISIBLE and the other GONE.
     */
    private fun iniDot(array: TypedArray) {

        if (array.hasValue(R.styleable.LeftRightTipTextView_required_tip)) {
            val isShow: Boolean = array.getBoolean(R.styleable.LeftRightTipTextView_required_tip, false)
            if (isShow) {
                // Mark character, color and size are each applied only when their attribute is
                // set, so any unset one keeps mTvRequiredTip's own default.
                if (array.hasValue(R.styleable.LeftRightTipTextView_require_tip_text)) {
                    val charValue =
                        array.getString(R.styleable.LeftRightTipTextView_require_tip_text)
                    viewBinding.mTvRequiredTip.setTipCharVal(charValue)
                }
                if (array.hasValue(R.styleable.LeftRightTipTextView_require_tip_textcolor)) {
                    val color =
                        array.getColor(R.styleable.LeftRightTipTextView_require_tip_textcolor,ContextCompat.getColor(context, R.color.color_red_f45748))
                    viewBinding.mTvRequiredTip.setTipCharColor(color)
                }
                if (array.hasValue(R.styleable.LeftRightTipTextView_require_tip_textsize)) {
                    // The dimension is already in pixels, and hasValue has ruled out the
                    // sp2px(13f) fallback; toInt truncates, so 39.6px becomes 39.
                    val fromPixels = array.getDimension(R.styleable.LeftRightTipTextView_require_tip_textsize,ConvertUtils.sp2px(13f).toFloat())
                    viewBinding.mTvRequiredTip.setTipCharSize(fromPixels.toInt())
                }

                // The required view reuses left_tip_text as its label, so the same text appears
                // whichever left view is shown; without that attribute the label is blanked.
                if (array.hasValue(R.styleable.LeftRightTipTextView_left_tip_text)) {
                    viewBinding.mTvRequiredTip.text = array.getString(R.styleable.LeftRightTipTextView_left_tip_text)
                } else {
                    viewBinding.mTvRequiredTip.text = ""
                }
                viewBinding.mTvRequiredTip.visibility = VISIBLE
                // leftView is hidden but is still styled by initLeftView, so a later switch to
                // VISIBLE shows a fully set-up label.
                viewBinding.leftView.visibility = GONE
            }else{
                viewBinding.mTvRequiredTip.visibility = GONE
                viewBinding.leftView.visibility = VISIBLE
            }
        } else {
            viewBinding.mTvRequiredTip.visibility = GONE
            viewBinding.leftView.visibility = VISIBLE
        }
    }


    /**
     * Applies each right_tip attribute only when it is present, except gravity, which is always
     * assigned and falls back to END or CENTER_VERTICAL.
     */
    private fun initRightView(array: TypedArray) {
        if (array.hasValue(R.styleable.LeftRightTipTextView_right_tip_text)) {
            val string = array.getString(R.styleable.LeftRightTipTextView_right_tip_text)
            viewBinding.rightView.text = string
        }
        // 设置right 的hint 文本
        if (array.hasValue(R.styleable.LeftRightTipTextView_right_tip_hint)) {
            val string = array.getString(R.styleable.LeftRightTipTextView_right_tip_hint)
            viewBinding.rightView.hint = string
        }
        if (array.hasValue(R.styleable.LeftRightTipTextView_right_tip_textsize)) {
            val textSize =
                array.getDimension(R.styleable.LeftRightTipTextView_right_tip_textsize, 20f)
            // getDimension returns pixels already converted from the XML unit, so the size must be
            // set with COMPLEX_UNIT_PX; passing the value as sp would scale it a second time.
            viewBinding.rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        if (array.hasValue(R.styleable.LeftRightTipTextView_right_tip_textcolor)) {
            val color =
                array.getColor(R.styleable.LeftRightTipTextView_right_tip_textcolor, Color.BLACK)
            viewBinding.rightView.setTextColor(color)
        }
        if (array.hasValue(R.styleable.LeftRightTipTextView_right_tip_hinttextcolor)) {
            val color =
                array.getColor(
                    R.styleable.LeftRightTipTextView_right_tip_hinttextcolor,
                    Color.LTGRAY
                )
            viewBinding.rightView.setHintTextColor(color)
        }
        // 获取右边图片的资源文件
        if (array.hasValue(R.styleable.LeftRightTipTextView_right_tip_drawable_r)) {
            val drawableID =
                array.getResourceId(R.styleable.LeftRightTipTextView_right_tip_drawable_r, 0)
            // Relative placement puts the icon on the end side, which is the right in
            // left-to-right layouts and the left in right-to-left ones; the other three drawable
            // slots are cleared with 0.
            viewBinding.rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                drawableID,
                0
            )
        }

        // 设置右tip 的文本风格
        if (array.hasValue(R.styleable.LeftRightTipTextView_right_tip_textStyle)) {
            val sytle =
                array.getInt(R.styleable.LeftRightTipTextView_right_tip_textStyle, Typeface.NORMAL)
            // defaultFromStyle swaps in the default font family in the given style, so 1 gives
            // bold and any custom font set in the layout is dropped.
            viewBinding.rightView.typeface = Typeface.defaultFromStyle(sytle)
        }
        // 设置文本的对齐方向
        viewBinding.rightView.gravity =
            if (array.hasValue(R.styleable.LeftRightTipTextView_right_text_gravity)) array.getInt(
                R.styleable.LeftRightTipTextView_right_text_gravity,
                Gravity.END or Gravity.CENTER_VERTICAL
            )
            else Gravity.END or Gravity.CENTER_VERTICAL
        //设置 right view text 和left tag 文本中间间距大小
        if (array.hasValue(R.styleable.LeftRightTipTextView_right_tip_marginleft)) {
            val marginLeft =
                array.getDimension(R.styleable.LeftRightTipTextView_right_tip_marginleft, 0f).toInt()
            // The cast needs rightView's params to support margins; setMargins changes only the
            // left margin and passes the other three through unchanged.
            val marLayoutParams = (viewBinding.rightView.layoutParams as MarginLayoutParams)
            marLayoutParams.setMargins(
                marginLeft,
                marLayoutParams.topMargin,
                marLayoutParams.rightMargin,
                marLayoutParams.bottomMargin
            )
        }
        //设置 right textview 的 maxLines
        if (array.hasValue(R.styleable.LeftRightTipTextView_right_tip_text_maxlines)) {
            val maxLines = array.getInt(
                R.styleable.LeftRightTipTextView_right_tip_text_maxlines,
                Integer.MAX_VALUE
            )
            // The Integer.MAX_VALUE default would mean no line limit, but this line is only
            // reached when the attribute exists.
            viewBinding.rightView.maxLines = maxLines
        }
        //设置 right textview 的 text 行间间距
        if (array.hasValue(R.styleable.LeftRightTipTextView_right_text_linespace)) {
            val spaces =
                array.getDimension(R.styleable.LeftRightTipTextView_right_text_linespace, 0f)
            // The extra spacing becomes a multiplier of the current line height: with a lineHeight
            // of 40px and 10px of spacing the multiplier is 1.25, giving 50px per line, so the gap
            // later grows or shrinks with the text size.
            viewBinding.rightView.setLineSpacing(
                0F,
                1F + (spaces / viewBinding.rightView.lineHeight)
            )
        }
    }

    /**
     * Mirrors initRightView for the left label, with a start-side icon, an optional fixed width
     * and additive line spacing.
     */
    private fun initLeftView(array: TypedArray) {
        if (array.hasValue(R.styleable.LeftRightTipTextView_left_tip_text)) {
            val string = array.getString(R.styleable.LeftRightTipTextView_left_tip_text)
            viewBinding.leftView.text = string
        }
        if (array.hasValue(R.styleable.LeftRightTipTextView_left_tip_hint)) {
            val hintStr = array.getString(R.styleable.LeftRightTipTextView_left_tip_hint)
            viewBinding.leftView.hint = hintStr
        }
        if (array.hasValue(R.styleable.LeftRightTipTextView_left_tip_textsize)) {
            val fromPixels = array.getDimension(
                R.styleable.LeftRightTipTextView_left_tip_textsize,
                20f
            )
            viewBinding.leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX,fromPixels)
        }

        if (array.hasValue(R.styleable.LeftRightTipTextView_left_tip_textcolor)) {
             // Reads a ColorStateList rather than a single color, so per-state colors from a
             // selector resource are kept.
             viewBinding.leftView.setTextColor(array.getColorStateList(R.styleable.LeftRightTipTextView_left_tip_textcolor))
        }
        if (array.hasValue(R.styleable.LeftRightTipTextView_left_tip_hinttextcolor)) {
            val hintColor = array.getColor(
                R.styleable.LeftRightTipTextView_left_tip_hinttextcolor, Color.LTGRAY
            )
            viewBinding.leftView.setHintTextColor(hintColor)
        }
        // 获取左边图片的资源文件
        if (array.hasValue(R.styleable.LeftRightTipTextView_left_tip_drawable_l)) {
            val drawableID =
                array.getResourceId(R.styleable.LeftRightTipTextView_left_tip_drawable_l, 0)
            viewBinding.leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawableID, 0, 0, 0
            )
        }

        //设置left 模块的固定宽度值
        if (array.hasValue(R.styleable.LeftRightTipTextView_left_tip_text_width)) {
            // getDimensionPixelOffset truncates to whole pixels; the width is written into
            // leftView's existing params during construction, before the first layout pass reads
            // them.
            val width = array.getDimensionPixelOffset(R.styleable.LeftRightTipTextView_left_tip_text_width,0)
            viewBinding.leftView.layoutParams.width=width
        }
        // 设置左tip 的文本风格
        if (array.hasValue(R.styleable.LeftRightTipTextView_left_tip_textStyle)) {
            val sytle =
                array.getInt(R.styleable.LeftRightTipTextView_left_tip_textStyle, Typeface.NORMAL)
            viewBinding.leftView.typeface = Typeface.defaultFromStyle(sytle)
        }
        //设置 left textview 的 text 行间间距
        if (array.hasValue(R.styleable.LeftRightTipTextView_left_text_linespace)) {
            val spaces = array.getDimension(R.styleable.LeftRightTipTextView_left_text_linespace, 0f)
            // Unlike the right view, the spacing is added as a fixed pixel amount with a
            // multiplier of 1, so it does not depend on line height.
            viewBinding.leftView.setLineSpacing(spaces, 1F)
        }
        // 设置left 文本的对齐方向
        viewBinding.leftView.gravity =
            if (array.hasValue(R.styleable.LeftRightTipTextView_left_text_gravity)) array.getInt(
                R.styleable.LeftRightTipTextView_left_text_gravity, Gravity.END or Gravity.CENTER_VERTICAL
            )
            else Gravity.START or Gravity.CENTER_VERTICAL

    }

    /**
     * Sets the shown text and an attached value together through setTextAndTag; the tag defaults
     * to null.
     */
    fun setRightTextAndTag(rightText: String?, tag: Any? = null) {
        viewBinding.rightView.setTextAndTag(rightText, tag)
    }

    fun setRightTextValue(rightText: String) {
        viewBinding.rightView.text = if (rightText.isEmpty()) "" else rightText
    }

    /**
     * This overload takes a SpannableString so that colored or styled ranges are kept in the right
     * view.
     */
    fun setRightTextValue(rightText: SpannableString) {
        viewBinding.rightView.text = if (rightText.isEmpty()) "" else rightText
    }

    // 设置是否可编辑
    fun setRightTextViewEnabled(flag: Boolean) {
        // Toggles only the right view's enabled state; the left label and this container are left
        // as they are.
        viewBinding.rightView.isEnabled = flag
    }
    // 设置右侧图标，为空时清除
    fun setRightTipDrawable(@DrawableRes rightDrawableID:Int?) {
        // isNull is a project extension; when it reports null every compound drawable is removed,
        // otherwise the icon goes on the end side and the !! relies on that check.
        if (isNull(rightDrawableID)){
            viewBinding.rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
        }else{
            viewBinding.rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,rightDrawableID!!,0)
        }
    }

    // 获取right view
    val rightView: TextView
        get() = viewBinding.rightView

    fun getRightTextValue(): String {
        // Passes the extension's text through replaceNull so that this function can return a
        // non-null String.
        return viewBinding.rightView.getTextString().replaceNull()
    }

    fun setLeftTextValue(leftText: String) {
        viewBinding.leftView.text=leftText
    }

    fun setLeftTextValue(leftText: SpannableString) {
        viewBinding.leftView.text=leftText
    }

    fun setLeftLineSpacing(spacing: Float) {
        // Uses the same additive spacing as left_text_linespace: the value is in pixels, with a
        // multiplier of 1.
        viewBinding.leftView.setLineSpacing(spacing, 1F)
    }

    fun setRightHintText(hint: String) {
        viewBinding.rightView.hint=hint
    }


    fun getRightTagString(): String {
        // Passes the tag string through replaceNull so that the result type is a non-null String.
        return viewBinding.rightView.getTagStringById().replaceNull()
    }

    /**
     * The JvmName gives this getter its own JVM name; otherwise it and the generic getRightTagById
     * function below would both compile to getRightTagById() with no parameters and clash.
     */
    @get:JvmName("rightTagByIdOf")
    val rightTagById: Any?
        get() = viewBinding.rightView.getTagById()

    fun <T> getRightTagById(): T? = viewBinding.rightView.getTagById<T>()


    /**
     * The cast to T is unchecked and erased at runtime, so the type is only checked where the
     * caller uses the result.
     */
    fun <T> getRightTagById2(): T {
        return viewBinding.rightView.getTagById2<Any>() as T
    }

    fun setRightTagById(tag: Any?) {
        viewBinding.rightView.setTagById(tag)
    }

}
