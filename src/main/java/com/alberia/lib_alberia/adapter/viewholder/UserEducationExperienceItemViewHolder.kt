/*
 * Shows one education record: the school name with an optional level badge, a year range, a degree
 * and major line, and optional experience text. Click and long-click listeners are attached to the
 * root once in init. Each bind stores the entity as the root's tag, so these shared listeners
 * always forward the entity currently shown. A click sends it as data, and a long click sends it
 * with the "long_click" key. The companion's getFormatShowNameValue builds the spannable name with
 * rounded badge spans for 985, 211 or both (1196).
 */
package com.alberia.lib_alberia.adapter.viewholder

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.graphics.toColorInt
import com.alberia.common.base.BaseViewHolder
import com.alberia.common.customspan.CustomRoundRectBgSpan
import com.alberia.common.extensions.getObjId
import com.alberia.common.extensions.getTagById
import com.alberia.common.extensions.replaceNull
import com.alberia.common.extensions.setTagById
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.view.BaseClickListener
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.databinding.ItemEducationExperienceLayoutBinding
import com.alberia.lib_alberia.entity.EducationExperienceItemEntity

class UserEducationExperienceItemViewHolder(
    private val binding: ItemEducationExperienceLayoutBinding,
    private val itemClickListener: ItemClickListener<Any>?
) : BaseViewHolder<EducationExperienceItemEntity>(binding) {

    /**
     * The tag is read at click time rather than captured, so a recycled holder reports its current
     * item; tags that are not an EducationExperienceItemEntity are ignored.
     */
    private val baseClickListener = object : BaseClickListener() {
        override fun dispatchOnClick(view: View) {
            view.getTagById()?.let {
                if (it is EducationExperienceItemEntity) {
                    itemClickListener?.onItemClickListener(data = it)
                }
            }
        }
    }

    /**
     * Returns true even when nothing is forwarded, which consumes the long press so no ordinary
     * click follows it.
     */
    private val onLongClickListener = object : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            v?.getTagById()?.let {
                if (it is EducationExperienceItemEntity) {
                    itemClickListener?.onItemClickListener("long_click", it)
                }
            }
            return true
        }
    }

    init {
        binding.root.setOnClickListener(baseClickListener)
        binding.root.setOnLongClickListener(onLongClickListener)
    }

    override fun initData(item: EducationExperienceItemEntity) {

        // Refreshed on every bind; the click listeners set in init depend on this tag to find the
        // item.
        binding.root.setTagById(item)

        binding.schoolNameView.text =
            getFormatShowNameValue(
                item.universityName.replaceNull(),
                item.universityLevle.replaceNull(),
                itemView.context
            )
        // Values longer than four characters get a dot after the fourth: 201809 becomes "2018.09",
        // while 2018 stays "2018".
        val startYear = item.startYear.toString()
        val formatStartYear = if (startYear.length > 4) {
            "${startYear.subSequence(0, 4)}" +
                    ".${item.startYear.toString().subSequence(4, startYear.length)}"
        } else {
            startYear
        }
        // Uses the same split as the start year, so 202206 becomes "2022.06".
        val endYear = item.endYear.toString()
        val formatEndYear = if (endYear.length > 4) {
            "${endYear.subSequence(0, 4)}" +
                    ".${item.endYear.toString().subSequence(4, endYear.length)}"
        } else {
            endYear
        }
        // Joins both parts with a hyphen, for example "2018.09-2022.06".
        binding.timeRangeView.text = "$formatStartYear-$formatEndYear"
        item.getObjId()

        binding.majorView.text = item.getEduAndMagorValue(true)
        // Visibility is set in both branches so a recycled row does not keep the previous item's
        // state.
        if (item.schoolExperience.isNullOrEmpty()) {
            binding.experienceView.visibility = View.GONE
        } else {
            binding.experienceView.visibility = View.VISIBLE
            binding.experienceView.text = item.schoolExperience
        }
    }

    companion object {
        /**
         * A type of 0, or any value other than 985, 211 or 1196, returns the plain name with no
         * badge.
         */
        fun getFormatShowNameValue(
            name: String,
            type: Int,
            context: Context
        ): SpannableStringBuilder {
            val builder = SpannableStringBuilder(name)
            if (type == 0) {
                return builder
            }
            when (type) {
                985 -> {
                    // Two spaces separate the name from the badge text.
                    builder.append("  ")
                    // Covers the first up to three characters; minOf keeps the end inside the text
                    // when the name is short, e.g. an empty name gives length 2 and a span of 0 to
                    // 2.
                    builder.setSpan(StyleSpan(Typeface.NORMAL), 0, minOf(3, builder.length), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.append("985")
                    // indexOf returns the first match in the whole builder, which is where the
                    // span for the badge begins.
                    val start985 = builder.indexOf("985")
                    // Built from two colours of the same hue, the first with a 1A alpha prefix,
                    // and a pixel size taken from textsize_36.
                    val levelSpan = CustomRoundRectBgSpan(
                        "#1A7330DF".toColorInt(),
                        "#7330DF".toColorInt(),
                        context.resources.getDimensionPixelSize(R.dimen.textsize_36)
                    )
                    // Covers exactly the three badge characters; SPAN_INCLUSIVE_EXCLUSIVE
                    // stretches the span over text inserted at its start but not at its end.
                    builder.setSpan(
                        levelSpan,
                        start985,
                        start985 + 3,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        start985,
                        start985 + "985".length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                // Same layout as the 985 branch, in green, without the extra style span over the
                // start of the name.
                211 -> {
                    builder.append("  ")
                    builder.append("211")
                    val start211 = builder.indexOf("211")
                    val levelSpan = CustomRoundRectBgSpan(
                        "#1A27C580".toColorInt(),
                        "#27C580".toColorInt(),
                        context.resources.getDimensionPixelSize(R.dimen.textsize_36)
                    )
                    builder.setSpan(
                        levelSpan, start211, start211 + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // Marks the badge digits with a normal style.
                    builder.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        start211,
                        start211 + "211".length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                // 1196 = 211 + 985: both labels are shown
                1196 -> {
                    // The two labels are added with no gap, giving "name  211985"; each one then
                    // gets its own span, located by indexOf.
                    builder.append("  ")
                    builder.append("211")
                    builder.append("985")
                    val start211 = builder.indexOf("211")
                    val levelSpan = CustomRoundRectBgSpan(
                        "#1A27C580".toColorInt(),
                        "#27C580".toColorInt(),
                        context.resources.getDimensionPixelSize(R.dimen.textsize_36)
                    )
                    builder.setSpan(
                        levelSpan, start211, start211 + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        start211,
                        start211 + "211".length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // Searched after "211" has been styled; the purple 985 badge starts right
                    // after the green one.
                    val start985 = builder.indexOf("985")
                    val levelSpan2 = CustomRoundRectBgSpan(
                        "#1A7330DF".toColorInt(),
                        "#7330DF".toColorInt(),
                        context.resources.getDimensionPixelSize(R.dimen.textsize_36)
                    )
                    builder.setSpan(
                        levelSpan2,
                        start985,
                        start985 + 3,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        start985,
                        start985 + "985".length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            builder.append()
            // The caller sets the returned builder directly as the school name text.
            return builder
        }
    }
}
