/*
 * Shows one job intention as a full-width row and reports taps on it. setData fills the title,
 * preference flags, keywords and salary text, and stores the intention as a tag on the root view.
 * A click on the root reads that tag back and forwards it to the listener set through
 * setItemClickListener. setData must run first, because onClick ignores a click whose tag is
 * missing or is not a JobIntention.
 */
package com.alberia.teacher.job_wanted.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.entity.JobIntention
import com.alberia.teacher.databinding.ItemJobWantedIntentionItemlayoutBinding

class JobWantedIntentionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * The two-argument inflate attaches the layout's views under this view instead of returning a
     * detached tree.
     */
    private val binding =
        ItemJobWantedIntentionItemlayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.root.setOnClickListener(this)
    }

    fun setData(intention: JobIntention) {
        binding.titleTextview.text = intention.positionValue
        with(binding.flagLayout) {
            addFlagByStringValue(intention.jobIntentionPreferences,true)
        }
        binding.tagView.text = intention.getJobIntentionKeywords()
        binding.mTvSalaryRang.text = intention.salaryShowValue

        with(binding.root) {
            // This tag is the only link between the bound data and onClick.
            setTagById(intention)
        }
    }

    private var itemClickListener: ItemClickListener<Any>? = null
    fun setItemClickListener(listener: ItemClickListener<Any>) {
        this.itemClickListener = listener
    }

    override fun onClick(v: View?) {
        var data = v?.getTagById()
        data?.let {
            if (it is JobIntention){
                // The listener gets this class's simple name as the type and the intention stored
                // by setData as the item.
                itemClickListener?.onItemClickListener(this.javaClass.simpleName,it)
            }
        }
    }
}
