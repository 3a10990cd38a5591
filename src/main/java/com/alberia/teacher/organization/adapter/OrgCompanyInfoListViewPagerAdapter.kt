/*
 * Feeds a two-page ViewPager2 (job positions, then lesson orders) and keeps the tab titles for
 * those pages. Both fragments are built once with the shared click and load-more listeners.
 * configTitle rewrites the two titles from the organization's counts, and getTitleValueByPosition
 * reads them back. The setJobPositionList and setLessonOrderList methods find the live fragment
 * for a page and forward the data to it.
 */
package com.alberia.teacher.organization.adapter

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.LoadMoreInterface
import com.alberia.lib_alberia.entity.LessonOrderListItemEntity
import com.alberia.lib_alberia.entity.OrganizationInfoEntity
import com.alberia.teacher.job_position.entity.JobPositionItemEntity
import com.alberia.teacher.organization.fragment.OrgCompanyInfoJobPositionListFragment
import com.alberia.teacher.organization.fragment.OrgCompanyInfoLessonOrderListFragment

class OrgCompanyInfoListViewPagerAdapter(
    private val fragmentActivity: FragmentActivity,
    private val itemClickListener: ItemClickListener<Any>,
    private val onLoadMoreListener: LoadMoreInterface,
) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * The fragments are created eagerly, and createFragment hands out these same instances; index
     * 0 must stay the job-position fragment and index 1 the lesson-order fragment, because the
     * setters cast by index.
     */
    private val fragments = arrayOf<Fragment>(
        OrgCompanyInfoJobPositionListFragment(itemClickListener, onLoadMoreListener),
        OrgCompanyInfoLessonOrderListFragment(itemClickListener, onLoadMoreListener),
    )
    /**
     * Both titles show a count of 0 until configTitle is called.
     */
    private val titles = arrayListOf(getTextSpannable("职位·", 0), getTextSpannable("课单·", 0))
    fun configTitle(entity: OrganizationInfoEntity) {
        // A null count is shown as 0.
        titles[0] = getTextSpannable("职位·", entity.positionNum ?: 0)
        titles[1] = getTextSpannable("课单·", entity.courseNum ?: 0)
    }

    fun getTitleValueByPosition(position: Int): SpannableString {
        return titles[position]
    }

    /**
     * The label is bold and the count is drawn at 0.8 size; for example "职位·" with 5 gives "职位·5",
     * with bold over characters 0 to 3 and the smaller size over 3 to 4.
     */
    private fun getTextSpannable(titleVal: String, num: Int): SpannableString {
        val stringBuilder = SpannableString("$titleVal$num")
        stringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            titleVal.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
            RelativeSizeSpan(0.8f),
            titleVal.length,
            stringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return stringBuilder
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    private fun currentFragment(position: Int): Fragment {
        // FragmentStateAdapter tags each fragment it adds as "f" plus its item id, and the default
        // item id is the position, so page 0 is looked up as "f0"; if none is found, the array
        // instance is used.
        return fragmentActivity.supportFragmentManager.findFragmentByTag("f${getItemId(position)}")
            ?: fragments[position]
    }

    fun setJobPositionList(
        firstPage: Boolean,
        data: ArrayList<JobPositionItemEntity>
    ) {
        (currentFragment(0) as OrgCompanyInfoJobPositionListFragment).setJobPositionList(
            firstPage,
            data
        )
    }

    fun setLessonOrderList(
        firstPage: Boolean,
        data: ArrayList<LessonOrderListItemEntity>
    ) {
        (currentFragment(1) as OrgCompanyInfoLessonOrderListFragment).setLessonOrderList(
            firstPage,
            data
        )
    }
}
