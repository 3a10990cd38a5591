/*
 * Inflates the audition question layout into this ConstraintLayout. It can stop consuming touches
 * itself, and it reports the question view's text as the current answer.
 */
package com.alberia.teacher.personal.customview.abilitytest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.alberia.teacher.databinding.LayoutAbilityTestAuditionBinding

class AbilityTestAnAuditionPageView : ConstraintLayout{
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context,attributeSet,defStyle)
    private val binding = LayoutAbilityTestAuditionBinding.inflate(LayoutInflater.from(context),this)

    private var canTouch = true

    fun setCanTouch(b: Boolean) {
        canTouch = b
    }

    /**
     * With canTouch false this view does not consume touches. Its children still receive events,
     * because interception is left unchanged.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (canTouch){
            super.onTouchEvent(event)
        }else{
            false
        }
    }

    fun getCurrentAnswer():String{
        return binding.questionView.text.toString()
    }

}
