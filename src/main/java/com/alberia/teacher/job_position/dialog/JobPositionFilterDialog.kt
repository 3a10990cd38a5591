/*
 * Builds and shows a right-hand filter panel for job positions and turns the user's picks into a
 * GetJobPositionRequestEntity. On the first show, four sections (position type, education,
 * experience, reward) are flattened into one list: each header is followed by its child
 * DicItemEntity items. That list is handed to JobPositionFilterItemAdapter, which holds the
 * selection state. A three-column grid lays headers across a full row and children one per cell.
 * The OK button reads the adapter's selected items, maps each one by its parentType onto request
 * fields, passes the request to dialogClickListener and closes the dialog.
 */
package com.alberia.teacher.job_position.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.alberia.common.base.BaseDialog
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.extensions.isIntNumber
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.teacher.databinding.DialogRecruitFilterBinding
import com.alberia.teacher.enums.HomeJobPositionDictionaryEnums
import com.alberia.teacher.job_position.adapter.JobPositionFilterItemAdapter
import com.alberia.teacher.job_position.entity.GetJobPositionRequestEntity

class JobPositionFilterDialog(
    context: Context,
    private val dictionaryMap: HashMap<String, ArrayList<DicItemEntity>>,
    private val dialogClickListener: DialogClickListener<Any, Any>?,
) : BaseDialog<DialogRecruitFilterBinding>(context), ItemClickListener<String> {
    /**
     * 自定义Span，让分组头部行占满一行，其他列表项占用1列
     */
    private val mySpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Only view type 1 takes a single cell. Any other type takes all three spans, so it sits
        // alone on its row. Without an adapter of this type, every position falls back to one
        // cell.
        override fun getSpanSize(position: Int): Int {
            val adapter = viewBinding?.recyclerview?.adapter
            adapter?.let {
                // With type 1 taking one span of three, the children of a section wrap three per
                // row. A header of another type fills a whole row by itself.
                return if (adapter is JobPositionFilterItemAdapter && adapter.getItemViewType(position) != 1) 3 else 1
            }
            return 1
        }
    }
    /**
     * Holds each section header followed by its children, in display order. It stays empty until
     * the first show(), and show() uses that emptiness to build the data only once.
     */
    private val list = ArrayList<Any>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogRecruitFilterBinding.inflate(layoutInflater)
        viewBinding?.apply {
            recyclerview.apply {
                // The span count of 3 here must match the value 3 returned by mySpanSizeLookup, or
                // headers would stop filling a whole row.
                val manager = GridLayoutManager(this@JobPositionFilterDialog.context, 3)
                manager.spanSizeLookup = mySpanSizeLookup
                layoutManager = manager
                adapter = JobPositionFilterItemAdapter(this@JobPositionFilterDialog)
            }

            resetButton.setOnClickListener { resetMethod() }
            okButton.setOnClickListener { okMethod() }

            // Makes a side panel 85% of the screen width and full screen height, pinned to the
            // right edge by the window gravity.
            val params = WindowManager.LayoutParams()
            params.width = (ScreenUtil.getScreenWidth(context) * 0.85).toInt()
            params.height = ScreenUtil.getScreenHeight(context)
            window?.attributes?.gravity = Gravity.RIGHT
            setContentView(root, params)
        }
    }

    /**
     * A reward key such as "3000-5000" is split on "-" and sets incomeStart 3000 and incomeEnd
     * 5000. If either part fails isIntNumber, both fields keep their defaults. If the adapter or
     * its selection is null, the listener is not called, but the dialog still closes.
     */
    private fun okMethod() {
        val requestEntity = GetJobPositionRequestEntity()
        viewBinding?.recyclerview?.getAdapterByType<JobPositionFilterItemAdapter>()
            ?.selectedItemList?.let { selectedItemList ->
                selectedItemList.forEach {
                    // Items are applied in list order, so a later selected item with the same
                    // parentType overwrites the fields set by an earlier one. An item whose
                    // parentType matches none of the branches is ignored.
                    when (it.parentType) {
                        HomeJobPositionDictionaryEnums.JOB_REWARD.name -> {
                            // The reward entry built without a range has no "-" in its key, so it
                            // leaves the income fields unset. Only list[0] and list[1] are read,
                            // so "1-3000" gives incomeStart 1 and incomeEnd 3000.
                            if (it.key.isNotEmpty() && it.key.contains("-")) {
                                val list = it.key.split("-")
                                val startIncome = list[0]
                                val endIncome = list[1]
                                if (startIncome.isIntNumber() && endIncome.isIntNumber()) {
                                    requestEntity.incomeStart = startIncome.toInt()
                                    requestEntity.incomeEnd = endIncome.toInt()
                                }
                            }
                        }

                        HomeJobPositionDictionaryEnums.JOB_EXPERIENCE_TIME.name -> {
                            // Picking 不限 leaves the experience fields unset, so the request does
                            // not filter on experience.
                            if (it.value != "不限") {
                                requestEntity.teacherExperienceKey = it.key
                                requestEntity.teacherExperienceType = it.type
                            }
                        }

                        HomeJobPositionDictionaryEnums.EDUCATION.name -> {
                            if (it.value != "不限") {
                                requestEntity.teacherEducationKey = it.key
                                requestEntity.teacherEducationType = it.type
                            }
                        }

                        HomeJobPositionDictionaryEnums.POSITION_TYPE.name -> {
                            if (it.value != "不限") {
                                // For the position-type entries, picking 全职 (key "1") sets
                                // positionShape 1 and picking 兼职 (key "2") sets 2. 不限 is skipped
                                // before its key is read, so its "0" never reaches the request.
                                if (it.key.isIntNumber()) {
                                    requestEntity.positionShape = it.key.toInt()
                                }
                            }
                        }
                    }
                }
                // The dialog's simple class name is passed as the first argument so the listener
                // can tell which dialog sent the request.
                dialogClickListener?.onDialogClick(javaClass.simpleName, requestEntity)
            }
        // Runs whether or not a request was sent.
        dismiss()
    }

    private fun resetMethod() {
        // Clearing or restoring the selection is left to the adapter. The dialog's own list is not
        // rebuilt here.
        viewBinding?.recyclerview?.getAdapterByType<JobPositionFilterItemAdapter>()?.reset()
    }

    override fun show() {
        super.show()
        // super.show() comes first so that onCreate has run and viewBinding exists before the
        // adapter is fetched. The init calls fix the section order: position type, education,
        // experience, then reward.
        if (list.isEmpty()) {
            initJobPositionTypeFilterList()
            initEducationFilterList()
            initExperienceFilterList()
            initJobRewardFilterList()
            viewBinding?.recyclerview?.getAdapterByType<JobPositionFilterItemAdapter>()
                ?.initData(list)
        }
    }

    /**
     * 初始化薪资
     */
    private fun initJobRewardFilterList() {
        // The reward options are fixed here and not read from dictionaryMap. Each key holds a
        // "start-end" range that okMethod parses into the income fields.
        val typeClass = JobPositionFilterItemAdapter.FilterTypeClass()
        typeClass.typeValue = "薪资待遇"
        typeClass.typeEnum = HomeJobPositionDictionaryEnums.JOB_REWARD
        typeClass.selected = true
        typeClass.childList.clear()
        typeClass.childList.add(
            DicItemEntity(HomeJobPositionDictionaryEnums.JOB_REWARD.name, "不限").apply {
                parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
                // The 不限 entry starts selected and the range entries start unselected, so a fresh
                // panel applies no income filter.
                selected = true
            },
        )
        typeClass.childList.add(
            DicItemEntity(HomeJobPositionDictionaryEnums.JOB_REWARD.name, "3K以下", "1-3000").apply {
                parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            },
        )
        typeClass.childList.add(
            DicItemEntity(
                HomeJobPositionDictionaryEnums.JOB_REWARD.name,
                "3K~5K",
                "3000-5000",
            ).apply {
                parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            },
        )
        typeClass.childList.add(
            DicItemEntity(
                HomeJobPositionDictionaryEnums.JOB_REWARD.name,
                "5K~10K",
                "5000-10000",
            ).apply {
                parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            },
        )
        typeClass.childList.add(
            DicItemEntity(
                HomeJobPositionDictionaryEnums.JOB_REWARD.name,
                "10K~15K",
                "10000-15000",
            ).apply {
                parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            },
        )
        typeClass.childList.add(
            DicItemEntity(
                HomeJobPositionDictionaryEnums.JOB_REWARD.name,
                "15K~25K",
                "15000-25000",
            ).apply {
                parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            },
        )
        typeClass.childList.add(
            DicItemEntity(
                HomeJobPositionDictionaryEnums.JOB_REWARD.name,
                "25K~45K",
                "25000-45000",
            ).apply {
                parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            },
        )
        typeClass.childList.add(
            DicItemEntity(
                HomeJobPositionDictionaryEnums.JOB_REWARD.name,
                "45K~60K",
                "45000-60000",
            ).apply {
                parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            },
        )
        typeClass.childList.add(
            DicItemEntity(
                HomeJobPositionDictionaryEnums.JOB_REWARD.name,
                "60K~10W",
                "60000-100000",
            ).apply {
                parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            },
        )
        typeClass.childList.add(
            DicItemEntity(
                HomeJobPositionDictionaryEnums.JOB_REWARD.name,
                "10W~30W",
                "100000-300000",
            ).apply {
                parentType = HomeJobPositionDictionaryEnums.JOB_REWARD.name
            },
        )
        // childSize records how many children follow this header in the flat list. It is 10 for
        // this section.
        typeClass.childSize = typeClass.childList.size
        list.add(typeClass)
        list.addAll(typeClass.childList)
    }

    /**
     * 初始化经验
     */
    private fun initExperienceFilterList() {
        val typeClass = JobPositionFilterItemAdapter.FilterTypeClass()
        typeClass.typeValue = "工作经验"
        typeClass.typeEnum = HomeJobPositionDictionaryEnums.JOB_EXPERIENCE_TIME
        typeClass.selected = true
        typeClass.childList.clear()
        // Experience options come from dictionaryMap. The same DicItemEntity instances are changed
        // in place: selected, and parentType so okMethod can route them. Only entries whose value
        // is 不限 start selected. If the map has no entry for this key, the header is added with
        // childSize 0.
        dictionaryMap[HomeJobPositionDictionaryEnums.JOB_EXPERIENCE_TIME.name]?.forEach {
            it.selected = it.value == "不限"
            typeClass.childList.add(
                it.apply {
                    parentType = HomeJobPositionDictionaryEnums.JOB_EXPERIENCE_TIME.name
                },
            )
        }
        typeClass.childSize = typeClass.childList.size
        list.add(typeClass)
        list.addAll(typeClass.childList)
    }

    /**
     * 初始化学历
     */
    private fun initEducationFilterList() {
        val typeClass = JobPositionFilterItemAdapter.FilterTypeClass()
        typeClass.typeValue = "学历"
        typeClass.typeEnum = HomeJobPositionDictionaryEnums.EDUCATION
        typeClass.selected = true
        typeClass.childList.clear()
        // Education options also come from dictionaryMap and are changed in place. Here, however,
        // every 不限 entry is inserted at index 0 so it leads its section. If several exist, the
        // last one seen ends up first.
        dictionaryMap[HomeJobPositionDictionaryEnums.EDUCATION.name]?.let { list ->
            list.forEach {
                if (it.value.equals("不限")) {
                    it.selected = true
                    typeClass.childList.add(
                        0,
                        it.apply { parentType = HomeJobPositionDictionaryEnums.EDUCATION.name },
                    )
                } else {
                    // Other entries are cleared explicitly, so any selection left on a shared
                    // dictionary object does not carry into a new dialog.
                    it.selected = false
                    typeClass.childList.add(it.apply { parentType = HomeJobPositionDictionaryEnums.EDUCATION.name })
                }
            }
        }
        typeClass.childSize = typeClass.childList.size
        list.add(typeClass)
        list.addAll(typeClass.childList)
    }

    /**
     * Builds the position-type section from three fixed entries: 不限, 全职 and 兼职. 不限 starts
     * selected.
     */
    private fun initJobPositionTypeFilterList() {
        val typeClass = JobPositionFilterItemAdapter.FilterTypeClass()
        typeClass.typeValue = "职位类型"
        typeClass.typeEnum = HomeJobPositionDictionaryEnums.POSITION_TYPE
        typeClass.selected = true
        typeClass.childList.clear()
        typeClass.childList.add(
            DicItemEntity("job_position_type", "不限", "0").apply {
                parentType = HomeJobPositionDictionaryEnums.POSITION_TYPE.name
                selected = true
            },
        )
        typeClass.childList.add(
            DicItemEntity("job_position_type", "全职", "1").apply {
                parentType = HomeJobPositionDictionaryEnums.POSITION_TYPE.name
            },
        )
        typeClass.childList.add(
            DicItemEntity("job_position_type", "兼职", "2").apply {
                parentType = HomeJobPositionDictionaryEnums.POSITION_TYPE.name
            },
        )
        // childSize is 3 here, one for each fixed entry added above.
        typeClass.childSize = typeClass.childList.size
        list.add(typeClass)
        list.addAll(typeClass.childList)
    }

    override fun onItemClickListener(type: String, itemData: String) {
    }
}
