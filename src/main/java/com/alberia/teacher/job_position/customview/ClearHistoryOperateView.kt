/*
 * A text view that toggles between an empty idle state and a two-choice bar for clearing history,
 * and drives a DeleteAllHistoryListener. Tapping the idle view selects it, shows a cancel span and
 * a delete-all span, and asks the listener to show the item delete views. Tapping either span
 * deselects the view, restores the empty text, then calls removeItemDeleteView or deleteAll.
 */
package com.alberia.teacher.job_position.customview

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alberia.common.utils.LogUtil

/**
 * 清空历史按钮
 */
class ClearHistoryOperateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * 点击取消spanable
     * todo 是否可以抽取到工具类或者子类中便于重复使用
     */
    private val cancelClickableSpan =
        object : ClickableSpan() {
            /**
             * 重写这个方法可以设定颜色
             * @param ds ds
             */
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                LogUtil.error(widget.toString())
                // Set before changeTextStatus re-attaches the view's listener, so the view click
                // that follows is swallowed and the bar is not reopened.
                clickCancelSpan = true
                isSelected = false
                changeTextStatus()
                deleteAllHistoryListener?.removeItemDeleteView()
            }
        }

    /**
     * 删除点击事件
     */
    private val deleteClickableSpan =
        object : ClickableSpan() {
            /**
             * 重写这个方法可以设定颜色
             * @param ds
             */
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
                ds.linkColor = Color.RED
                ds.color = ds.linkColor
            }

            override fun onClick(widget: View) {
                LogUtil.error(widget.toString())
                clickCancelSpan = true
                isSelected = false
                changeTextStatus()
                deleteAllHistoryListener?.deleteAll()
            }
        }

    /**
     * 点击事件标识
     */
    private var clickCancelSpan = false

    /**
     * Null until setDeleteAllHistoryListener is called; all callbacks are skipped while it is
     * null.
     */
    private var deleteAllHistoryListener: DeleteAllHistoryListener? = null

    init {
        setOnClickListener(this)
        // Without LinkMovementMethod the ClickableSpan objects would not receive taps.
        movementMethod = LinkMovementMethod.getInstance()
        setHintTextColor(Color.TRANSPARENT)
    }

    fun setDeleteAllHistoryListener(listener: DeleteAllHistoryListener) {
        this.deleteAllHistoryListener = listener
    }

    private fun getOperateValue() =
        SpannableStringBuilder("取消").append("　　").append("全部删除")
            .also {
                it.setSpan(
                    cancelClickableSpan,
                    0,
                    "取消".length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // With a two-character cancel label and two full-width spaces, index is 4 and the
                // delete span covers 4 until 8. The spaces belong to neither span.
                val index = it.indexOf("全部删除")
                it.setSpan(
                    deleteClickableSpan,
                    index,
                    it.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

    override fun onClick(v: View?) {
        // One-shot flag: reset here, so only the first view click after a span tap is ignored.
        if (clickCancelSpan) {
            clickCancelSpan = false
            return
        }
        isSelected = !isSelected
        changeTextStatus()
        deleteAllHistoryListener?.showItemDeleteView()
    }

    /**
     * 改变状态
     */
    private fun changeTextStatus() {
        if (isSelected) {
            // While the bar is showing, taps reach only the spans, not onClick.
            setOnClickListener(null)
            text = getOperateValue()
        } else {
            setOnClickListener(this)
            text = ""
        }
    }

    interface DeleteAllHistoryListener {
        fun showItemDeleteView()
        fun removeItemDeleteView()
        fun deleteAll()
    }
}
