/*
 * Shows a side drawer of job-position filters in a three-column grid, with a header row per group
 * followed by selectable options for education, work experience and salary. Education and
 * experience options come from the dictionaryMap passed in, salary options are fixed, and all are
 * flattened into one list that the adapter renders. On creation the current requestEntity
 * preselects matching options, and each group falls back to its "不限" entry when nothing matches.
 * The confirm button turns the adapter's selection into a new GetJobPositionRequestEntity for
 * dialogClickListener, and the reset button hands clearing to the adapter.
 */
package com.alberia.teacher.job_position.dialog

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.DrawerPopupView
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.extensions.isIntNumber
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.SystemUtil
import com.alberia.lib_alberia.dialog.DialogUtils
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.teacher.R
import com.alberia.teacher.enums.HomeJobPositionDictionaryEnums
import com.alberia.teacher.job_position.adapter.JobPositionFilterItemAdapter
import com.alberia.teacher.job_position.entity.GetJobPositionRequestEntity

/**
 * 页面筛选框PopDialog
 */
class JobPositionFilterPop<T : ViewBinding>(
    var mActivity: BaseActivity<T>,
    var requestEntity: GetJobPositionRequestEntity?,
    private val dictionaryMap: HashMap<String, ArrayList<DicItemEntity>>,
    private val dialogClickListener: DialogClickListener<Any, Any>?
) : DrawerPopupView(mActivity),
    ItemClickListener<String> {

    /**
     * Views are looked up in onCreate, so they stay null until the popup's layout has been
     * inflated.
     */
    var recyclerview: RecyclerView? = null
    var resetButton: Button? = null
    var okButton: Button? = null

    //GridMangger的SpanSizeLookup方法
    private val mySpanSizeLookup: GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            // View type 1 takes one of the three columns, so three such cells share a row, and any
            // other type spans the full row. With no adapter, or an adapter of another class,
            // every cell gets one column.
            override fun getSpanSize(position: Int): Int {
                //通过RecyclerView来获取View类型
                return if (recyclerview?.adapter != null)
                    if (recyclerview!!.adapter is JobPositionFilterItemAdapter) {
                        val recruitFilterItemAdapter = recyclerview!!.adapter as JobPositionFilterItemAdapter
                        //如果是头部View，则占满三列，否则就占一列
                        if (recruitFilterItemAdapter.getItemViewType(position) == 1) 1
                        else 3
                    } else 1
                else 1
            }
        }

    //初始化数据集合
    private val list = ArrayList<Any>()

    override fun onCreate() {
        recyclerview = findViewById(R.id.recyclerview)
        resetButton = findViewById(R.id.reset_button)
        okButton = findViewById(R.id.ok_button)
        // Three columns is the grid width that the lookup's span values of 1 and 3 are measured
        // against.
        recyclerview?.layoutManager =
            GridLayoutManager(context, 3)?.also { it.spanSizeLookup = mySpanSizeLookup }
        // The popup itself is passed to the adapter as its ItemClickListener.
        recyclerview?.adapter = JobPositionFilterItemAdapter(this)
        resetButton?.setOnClickListener {
            resetMethod()
        }
        okButton?.setOnClickListener {
            okMethod()
        }
        // The list is built only while empty, so groups are not appended twice if onCreate runs
        // again. The groups go in as education, experience, then salary, each a header followed by
        // its options.
        if (list.isEmpty()) {
            initEducationFilterList()
            initExperienceFilterList()
            initJobRewardFilterList()
            // Each of the three passes below clears the group's selection and selects the option
            // whose key matches the request. When nothing matched, it falls back to the "不限"
            // option, and if a group has no "不限" option, nothing stays selected.
            var flag = false
            var defaultItem: DicItemEntity? = null
            for (item in list) {
                if (item is DicItemEntity && item.type == HomeJobPositionDictionaryEnums.EDUCATION.name) {
                    item.selected = false
                    if (item.value == "不限") {
                        defaultItem = item
                    }
                    if (requestEntity?.teacherEducationKey == item.key) {
                        item.selected = true
                        flag = true
                    }
                }
            }
            if (!flag) {
                defaultItem?.selected = true
            }

            flag = false
            defaultItem = null
            for (item in list) {
                if (item is DicItemEntity && item.type == HomeJobPositionDictionaryEnums.JOB_EXPERIENCE_TIME.name) {
                    item.selected = false
                    if (item.value == "不限") {
                        defaultItem = item
                    }
                    if (requestEntity?.teacherExperienceKey == item.key) {
                        item.selected = true
                        flag = true
                    }
                }
            }
            if (!flag) {
                defaultItem?.selected = true
            }

            flag = false
            defaultItem = null
            for (item in list) {
                if (item is DicItemEntity && item.type == HomeJobPositionDictionaryEnums.JOB_REWARD.name) {
                    item.selected = false
                    if (item.value == "不限") {
                        defaultItem = item
                    }
                    // Salary keys are stored as "start-end", so the request's range is rebuilt in
                    // that shape: incomeStart 3000 and incomeEnd 5000 give "3000-5000" and select
                    // the 3K~5K option. Missing values give text such as "null-null", which
                    // matches none of the range keys built below, so "不限" is chosen instead.
                    if ("${requestEntity?.incomeStart}-${requestEntity?.incomeEnd}" == item.key) {
                        item.selected = true
                        flag = true
                    }
                }
            }
            if (!flag) {
                defaultItem?.selected = true
            }
            // The flattened list, with the selections set above, is handed to the adapter in one
            // call.
            recyclerview?.getAdapterByType<JobPositionFilterItemAdapter>()
                ?.initData(list)
        }
    }

    override fun doAfterShow() {
        //为虚拟导航栏留出底部间距
        val heigh = DialogUtils.getVirtualBarHeigh(mActivity)
        // A positive height becomes the content view's bottom margin, which keeps the buttons
        // clear of the navigation bar. Zero or less leaves the layout untouched.
        if (heigh > 0) {
            val marginParams =
                popupContentView.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.bottomMargin = heigh
            popupContentView.layoutParams = marginParams
        }
        //调整状态栏字体颜色
        SystemUtil.changeStatusBarTextColor(mActivity, true)
        super.doAfterShow()
    }

    //点击弹窗页面的确定按钮
    private fun okMethod() {
        // A fresh entity is filled, so fields of requestEntity outside the three filter groups are
        // not carried over, and a group left at "不限" stays unset in the result.
        val result = GetJobPositionRequestEntity()
        recyclerview?.getAdapterByType<JobPositionFilterItemAdapter>()?.selectedItemList?.let {
            for (item in it) {
                val type = item.parentType
                if (type == HomeJobPositionDictionaryEnums.JOB_REWARD.name) {
                    // The key is split at "-": "10000-15000" yields incomeStart 10000 and
                    // incomeEnd 15000. A key without a dash, or with a non-integer half, leaves
                    // both income fields unset, and only the first two parts are read.
                    if (!item.key.isNullOrEmpty() && item.key.contains("-")) {
                        val datas = item.key.split("-")
                        val start = datas[0]
                        val end = datas[1]
                        if (start.isIntNumber() && end.isIntNumber()) {
                            result.incomeStart = start.toInt()
                            result.incomeEnd = end.toInt()
                        }
                    }
                } else if (type == HomeJobPositionDictionaryEnums.JOB_EXPERIENCE_TIME.name) {
                    // Choosing "不限" leaves the experience key and type unset in the result;
                    // education below is handled the same way.
                    if (item.value != "不限") {
                        result.teacherExperienceKey = item.key
                        result.teacherExperienceType = item.type
                    }
                } else if (type == HomeJobPositionDictionaryEnums.EDUCATION.name) {
                    if (item.value != "不限") {
                        result.teacherEducationKey = item.key
                        result.teacherEducationType = item.type
                    }
                }
            }
            // The listener gets the class's simple name as its tag and is called only when the
            // adapter reports a non-null selectedItemList. The popup is dismissed either way.
            dialogClickListener?.onDialogClick(
                this::class.java.simpleName,
                result
            )
        }
        dismiss()
    }

    /**
     * Every close that goes through this override, from okMethod or otherwise, passes false to
     * undo the status bar text color set with true in doAfterShow.
     */
    override fun dismiss() {
        //恢复状态栏字体颜色
        SystemUtil.changeStatusBarTextColor(mActivity, false)
        super.dismiss()
    }

    //点击弹窗中的重置按钮
    private fun resetMethod() {
        // Clearing is left to the adapter, and no new entity is sent until the confirm button is
        // pressed.
        recyclerview?.getAdapterByType<JobPositionFilterItemAdapter>()?.reset()
    }

    //待遇要求
    private fun initJobRewardFilterList() {
        // Salary options are fixed rather than read from dictionaryMap. "不限" comes first and
        // starts selected, and every other key uses the "start-end" form that okMethod splits and
        // onCreate rebuilds, ten options in all.
        JobPositionFilterItemAdapter.FilterTypeClass().also { item ->
            item.typeValue = "薪资待遇"
            item.typeEnum = HomeJobPositionDictionaryEnums.JOB_REWARD
            item.selected = true
            //添加孩子元素
            item.childList.clear()
            item.childList.add(DicItemEntity(HomeJobPositionDictionaryEnums.JOB_REWARD.name,"不限").also {
                it.parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
                it.selected = true
            })
            item.childList.add(DicItemEntity(HomeJobPositionDictionaryEnums.JOB_REWARD.name,"3K以下","1-3000").also {
                it.parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            })
            item.childList.add(DicItemEntity(HomeJobPositionDictionaryEnums.JOB_REWARD.name,"3K~5K","3000-5000").also {
                it.parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            })
            item.childList.add(DicItemEntity(HomeJobPositionDictionaryEnums.JOB_REWARD.name,"5K~10K","5000-10000").also {
                it.parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            })
            item.childList.add(DicItemEntity(HomeJobPositionDictionaryEnums.JOB_REWARD.name,"10K~15K","10000-15000").also {
                it.parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            })
            item.childList.add(DicItemEntity(HomeJobPositionDictionaryEnums.JOB_REWARD.name,"15K~25K","15000-25000").also {
                it.parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            })
            item.childList.add(DicItemEntity(HomeJobPositionDictionaryEnums.JOB_REWARD.name,"25K~45K","25000-45000").also {
                it.parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            })
            item.childList.add(DicItemEntity(HomeJobPositionDictionaryEnums.JOB_REWARD.name,"45K~60K","45000-60000").also {
                it.parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            })
            item.childList.add(DicItemEntity(HomeJobPositionDictionaryEnums.JOB_REWARD.name,"60K~10W","60000-100000").also {
                it.parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            })
            item.childList.add(DicItemEntity(HomeJobPositionDictionaryEnums.JOB_REWARD.name,"10W~30W","100000-300000").also {
                it.parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            })
            //获取孩子的长度
            item.childSize = item.childList.size
            //孩子添加进list
            list.add(item)
            // The header is added before its options, so in the flat list a group's childSize
            // entries follow directly after its header.
            list.addAll(item.childList)
        }
    }

    //工作经验
    private fun initExperienceFilterList() {
        JobPositionFilterItemAdapter.FilterTypeClass().also { item ->
            item.typeValue = "工作经验"
            item.typeEnum = HomeJobPositionDictionaryEnums.JOB_EXPERIENCE_TIME
            item.selected = true
            //添加孩子元素
            item.childList.clear()
            // The DicItemEntity objects from dictionaryMap are added as they are, so their
            // selected and parentType changes also show in the caller's map. A missing key leaves
            // the group with only a header and a childSize of 0.
            dictionaryMap[HomeJobPositionDictionaryEnums.JOB_EXPERIENCE_TIME.name]?.also {
                for (dic in it) {
                    // Only the "不限" option starts selected, and the dictionary's order is kept.
                    dic.selected = dic.value == "不限"
                    item.childList.add(dic.also {
                        it.parentType = HomeJobPositionDictionaryEnums.JOB_EXPERIENCE_TIME.name
                    })
                }
            }
            //获取孩子的长度
            item.childSize = item.childList.size
            //孩子添加进list
            list.add(item)
            list.addAll(item.childList)
        }
    }

    //学历要求
    private fun initEducationFilterList() {
        JobPositionFilterItemAdapter.FilterTypeClass().also { item ->
            item.typeValue = "学历"
            item.typeEnum = HomeJobPositionDictionaryEnums.EDUCATION
            item.selected = true
            //添加孩子元素
            item.childList.clear()
            dictionaryMap[HomeJobPositionDictionaryEnums.EDUCATION.name]?.also {
                for (dic in it) {
                    // Unlike the experience group, the "不限" option is moved to the front with
                    // index 0 wherever it sits in the dictionary. If several exist, the last one
                    // read ends up first.
                    if (dic.value == "不限") {
                        dic.selected = true
                        item.childList.add(0, dic.also {
                            it.parentType = HomeJobPositionDictionaryEnums.EDUCATION.name
                        })
                    } else {
                        dic.selected = false
                        item.childList.add(dic.also {
                            it.parentType = HomeJobPositionDictionaryEnums.EDUCATION.name
                        })
                    }
                }
            }
            //获取孩子的长度
            item.childSize = item.childList.size
            //孩子添加进list
            list.add(item)
            list.addAll(item.childList)
        }
    }

    /**
     * The layout must contain the recyclerview, reset_button and ok_button ids that onCreate looks
     * up.
     */
    override fun getImplLayoutId(): Int = R.layout.pop_recruit_filter

    override fun onItemClickListener(type: String?, itemData: String?) {

    }

    override fun onShow() {}
}
