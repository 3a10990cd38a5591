/*
 * Shows notification categories as a full-width drop-down of radio buttons and reports the chosen
 * one to a listener. setNotificationCategoryData rebuilds the buttons, so it must be called before
 * the window shows anything useful. Each button carries its category entity. A check change in the
 * group looks that entity up and passes it to the listener, tagged with this class's simple name.
 * The window then closes. showAsDropDown works as a toggle, and it sizes the window's height once,
 * against the first anchor it is given.
 */
package com.alberia.lib_alberia.notification.dialog

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat

import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.utils.NavigationBarUtil
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.databinding.ChooseNotificationTypeLayoutBinding
import com.alberia.lib_alberia.notification.entity.NotificationCategoryItemEntity

class NotificationTypePopupWindow(
    context: Context,
    private val dialogClickListener: DialogClickListener<Any, Any>?,
) : RadioGroup.OnCheckedChangeListener {

    private val notificationCategoryList = arrayListOf<NotificationCategoryItemEntity>()

    private val binding = ChooseNotificationTypeLayoutBinding.inflate(
        LayoutInflater.from(context)
    ).apply {
        // Registering here routes every check change in the group to onCheckedChanged below.
        radiogroup.setOnCheckedChangeListener(this@NotificationTypePopupWindow)
    }

    private val popupWindow = PopupWindow().apply {
        contentView = binding.root
        width = ScreenUtil.getScreenWidth(context)
        // MATCH_PARENT serves only as a marker that showAsDropDown replaces with a measured height
        // on first show.
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        // Focusable and outside-touchable let a tap outside the window dismiss it.
        isOutsideTouchable = true
        isTouchable = true
        setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.color.color_80000000
            )
        )
    }

    //设置通知分类数据
    fun setNotificationCategoryData(data: ArrayList<NotificationCategoryItemEntity>) {
        notificationCategoryList.clear()
        notificationCategoryList.addAll(data)
        // Old buttons are removed so repeated calls don't stack duplicate entries.
        binding.radiogroup.removeAllViews()
        notificationCategoryList.forEachIndexed { index, bean ->
            val context = binding.root.context
            val radioButton = RadioButton(binding.root.context).apply {
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    height = context.resources.getDimensionPixelSize(R.dimen.view_height_l)
                }
                layoutParams = params
                setBackgroundResource(R.drawable.shape_e5e5e5_bottomline_ffffff_bg)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.textsize_48)
                )
                buttonDrawable = null
                setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_checked_7f7afb_222222_textcolor
                    )
                )
                // With a single entry the button starts checked, and tapping a checked radio
                // button does not change the check. So a click listener reports the selection
                // instead.
                if (notificationCategoryList.size <= 1) {
                    this.isChecked = true
                    setOnClickListener {
                        dialogClickListener?.onDialogClick(
                            this@NotificationTypePopupWindow::class.java.simpleName,
                            bean
                        )
                        popupWindow.dismiss()
                    }
                } else {
                    // With several entries the first one starts selected.
                    this.isChecked = index == 0
                }
                gravity = Gravity.CENTER
                // Each button needs a distinct id because onCheckedChanged finds the button by id.
                // If the group's id is G, the third button gets G + 3.
                id = binding.radiogroup.id + 1 + index
            }
            // The entity is passed here so that onCheckedChanged can read it back with getTagById.
            radioButton.setTextAndTag(bean.title, bean)
            binding.radiogroup.addView(radioButton)
        }
    }

    fun showAsDropDown(view: View) {
        // A second call while showing closes the window.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        } else {
            if (popupWindow.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // The window fills the space from the anchor's bottom edge down. With a 2000 px
                // screen, an anchor bottom of 300 and a 100 px navigation bar, the height is 1800.
                // Once set, the height is no longer MATCH_PARENT, so later calls keep it.
                popupWindow.height =
                    ScreenUtil.getScreenHeight(view.context) - view.bottom + NavigationBarUtil.getNavigationBarHeight(
                        view.context
                    )
            }
            popupWindow.showAsDropDown(view)
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        (binding.radiogroup.findViewById<RadioButton>(checkedId))?.apply {
            val any = this.getTagById()
            if (any != null && any is NotificationCategoryItemEntity) {
                dialogClickListener?.onDialogClick(
                    this@NotificationTypePopupWindow::class.java.simpleName,
                    any
                )
            }
        }
        // The window closes after any check change, even if the button has no category entity.
        popupWindow.dismiss()
    }
}
