/*
 * Shows one week as seven equal-width day cells in a horizontal row and reports which day the user
 * taps. The init block builds the cells once, starting from toMondayCalendar of today's
 * clearHourLevel value. setChildViewData later reuses those same cells for another start date,
 * selection and tip-point list. Each cell's text and Calendar come from setTextViewData, and the
 * shared click listener reads that Calendar back to update nowSelectedCalendar and notify
 * itemSelectedChangeListener. setCanClickDateItem can turn tap handling off.
 */
package com.alberia.lib_alberia.customview.weekcalendar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.alberia.common.extensions.clearHourLevel
import com.alberia.common.extensions.getFormatDateString
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTextAndTag
import com.alberia.common.extensions.toMondayCalendar
import com.alberia.common.interfaces.OnItemSelectedChangeListener
import com.alberia.common.view.BaseClickListener
import com.alberia.common.view.CustomCircleWrapBgTextView
import com.alberia.lib_alberia.R

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class CustomInterviewDataOfItemDateView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0):LinearLayout(context,attrs,defStyleAttr){
    var itemSelectedChangeListener: OnItemSelectedChangeListener<Calendar>? = null
    private  var nowSelectedCalendar:Calendar? = null
    private var canClickItem = true
    private var startDate: Calendar

    private val onClickListener: BaseClickListener =
        object : BaseClickListener(300) {
            // A tap is ignored while clicks are off or when the cell is already selected.
            // Otherwise every cell is deselected first, so only one stays highlighted. The
            // listener is notified only when the cell's tag is a Calendar.
            override fun dispatchOnClick(v: View) {
                if(!canClickItem){
                    return
                }
                if (!v.isSelected) {
                    clearSelectedStatus()
                    v.isSelected = true
                    // The old value is dropped even when the tag turns out not to be a Calendar.
                    nowSelectedCalendar = null
                    getTagById(v)?.let {
                        if(it is Calendar){
                            nowSelectedCalendar = it
                            itemSelectedChangeListener?.onSelectedChange(it,this@CustomInterviewDataOfItemDateView)
                        }
                    }
                }
            }
        }


    /**
     * Day cell i shows startDate plus i days, so index 0 is the Monday.
     */
    init {
        startDate = toMondayCalendar(clearHourLevel(Calendar.getInstance()))
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        context?.let {
            for (index in 0 until 7) {
                // A fresh Calendar per cell keeps startDate unchanged while the offset is added.
                val nowCalendar = Calendar.getInstance()
                nowCalendar.time = startDate.time
                nowCalendar.add(Calendar.DAY_OF_MONTH, index)
                val textView =  CustomCircleWrapBgTextView(it).apply {
                    setCircleWidth(this.resources.getDimension(R.dimen.view_height_xxs))
                    // The view id is the cell date's epoch time in seconds, truncated to Int.
                    id = (nowCalendar.timeInMillis / 1000).toInt()
                    setOnClickListener(onClickListener)
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.textsize_44)
                    )
                    gravity = Gravity.CENTER
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply { width = 0;weight =1F }
                    isSelected = nowSelectedCalendar != null && nowCalendar.compareTo(nowSelectedCalendar) ==0
                }
                setTextViewData(nowCalendar,textView,it)
                addView(textView)
            }
        }
    }
     /**
      * Only the selected flag of each child is cleared; the text and enabled state stay as they
      * are.
      */
     fun clearSelectedStatus(){
         for (index in 0 until childCount){
             val child = getChildAt(index)
             child.isSelected = false
         }
     }

    /**
     * Days before today (compareTo gives -1) are disabled, while today and later days stay
     * enabled. Today is labelled "今" with its own text color selector. Both branches use the same
     * background selector and pass the Calendar with the text through setTextAndTag.
     */
    private fun setTextViewData(nowCalendar:Calendar,textView:CustomCircleWrapBgTextView,context:Context){
        val result = nowCalendar.compareTo(getNowDateCalendar())
        textView.isEnabled = result != -1
        if(result == 0){
            textView.setTextAndTag("今",nowCalendar)
            textView.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.selector_selected_7f7afb_ffffff_textcolor
                )
            )
            textView.setBackgroundResource(
               R.drawable.selector_selected_circle_transparent_7f7afb_bg
            )
        }else{
            val day = nowCalendar.get(Calendar.DAY_OF_MONTH)
            // Days below 10 get a leading zero, so day 5 shows as "05" and day 23 as "23".
            textView.setTextAndTag(String.format("%s",if(day <10) "0$day" else "$day"),nowCalendar)
            textView.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.selector_selected_888888_ffffff_textcolor
                )
            )
            textView.setBackgroundResource(
               R.drawable.selector_selected_circle_transparent_7f7afb_bg
            )
        }

    }

    private fun getNowDateCalendar(): Calendar {
        return clearHourLevel(Calendar.getInstance(Locale.CHINA))
    }

    /**
     * Called for each bind to re-point the existing seven cells at a new week without recreating
     * them. Selection is an exact compareTo match on the cell's time. When showTipPointDateArray
     * is null, every tip point is hidden.
     */
    fun setChildViewData(startDate:Calendar,nowSelectedCalendar:Calendar? =null,showTipPointDateArray:ArrayList<String>? = null){
        this.startDate = startDate
        this.nowSelectedCalendar = nowSelectedCalendar
        for (index in 0 until childCount){
            val child = getChildAt(index)
            if(child is CustomCircleWrapBgTextView){
                // The time is overwritten with startDate's right away, so each cell's time keeps
                // whatever time of day startDate carries.
                val nowCalendar = clearHourLevel(Calendar.getInstance())
                nowCalendar.time =  startDate.time
                nowCalendar.add(Calendar.DAY_OF_MONTH, index)
                child.isSelected = this.nowSelectedCalendar != null && nowCalendar.compareTo(this.nowSelectedCalendar) == 0
                if(showTipPointDateArray != null){
                    // The match is an exact string comparison against getFormatDateString of the
                    // cell's date.
                    val showOrHide = showTipPointDateArray.contains(nowCalendar.getFormatDateString())
                    child.showOrHideTipPoint(showOrHide)
                }else{
                    child.showOrHideTipPoint(false)
                }
               setTextViewData(nowCalendar,child,context)
            }
        }
    }

    /**
     * While this is false, taps change neither the selection nor the listener.
     */
    fun setCanClickDateItem(isCan:Boolean){
        canClickItem = isCan
    }
}
