/*
 * Presents a right-aligned, full-height filter panel whose rows (subjects, class mode, course type
 * and a date range) are drawn by a three-span grid adapter. show builds the flat row list only on
 * the first opening, and later openings keep the adapter's state. Date rows call back into
 * onItemClickListener, which opens a date picker and checks the start/end order on the adapter's
 * time item before storing the formatted text. The confirm button copies the adapter's selections
 * into one request entity and hands it to the listener, while reset clears the selections through
 * the adapter.
 */
package com.alberia.teacher.lesson_order.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.alberia.common.base.BaseDialog
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.dialog.ChooseDateDialog
import com.alberia.lib_alberia.dialog.DialogUtils
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.teacher.databinding.DialogGrabbingOrdersFilterBinding
import com.alberia.teacher.enums.HomeLessonOrderDictionaryEnums
import com.alberia.teacher.lesson_order.adapter.lessonorder_filter.LessonOrderFilterItemAdapter
import com.alberia.teacher.lesson_order.entity.GetOrderlistRequestEntity
import java.util.Calendar
import java.util.Date

class LessonOrderFilterDialog(
    private val activity: Activity,
    private val dictionaryMap: HashMap<String,ArrayList<DicItemEntity>>,
    private var dialogClickListener: DialogClickListener<String,GetOrderlistRequestEntity>?
) : BaseDialog<DialogGrabbingOrdersFilterBinding>(activity), ItemClickListener<Any> {
    /**
     * One instance is reused for every confirm, so fields that are not overwritten keep the values
     * from the previous confirm.
     */
    private val getDataEntity = GetOrderlistRequestEntity()
    /**
     * Flat row list for the adapter; once it is non-empty after the first show, the rows are never
     * built again.
     */
    private val list = ArrayList<Any>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogGrabbingOrdersFilterBinding.inflate(layoutInflater)
        viewBinding?.apply view@{
            val manager = GridLayoutManager(context, 3)
            // Header and option rows take all three spans and tag items (view type 1) take one, so
            // tags flow three to a row.
            manager.spanSizeLookup = mySpanSizeLookup
            recyclerview.layoutManager = manager
            recyclerview.adapter = LessonOrderFilterItemAdapter(this@LessonOrderFilterDialog)

            resetButton.setOnClickListener {
                resetMethod()
            }
            okButton.setOnClickListener {
                okMethod()
            }
            //设置弹框的宽
            val layoutParams = WindowManager.LayoutParams().apply {
                // 85% of the screen width by the full screen height, e.g. 1080 px wide gives 918
                // px; RIGHT gravity puts the panel against the right edge.
                width = (ScreenUtil.getScreenWidth(context) * 0.85).toInt()
                height = ScreenUtil.getScreenHeight(context)
            }
            window?.attributes?.apply {
                gravity = Gravity.RIGHT
            }
            setContentView(root, layoutParams)

        }

    }

    /**
     * This property is initialised at construction, so it already exists when onCreate reads it.
     */
    private val mySpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int =
            //用于处理每一个item的宽度所占的格数（即The number of spans occupied by the item at the provided position）
            // 如果不是标签item，那么它就占据3格，否则只占1格
            if (viewBinding?.recyclerview?.adapter?.run {
                    this is LessonOrderFilterItemAdapter && getItemViewType(position) != 1
                } ?: false) 3 else 1
    }

    /**
     * 确定
     */
    private fun okMethod() {
        viewBinding?.apply {
            recyclerview.getAdapterByType<LessonOrderFilterItemAdapter>()?.apply {
                // Subject key and type are copied only when a subject is selected; otherwise the
                // values from the previous confirm stay in the entity.
                this.selectedSubject?.apply {
                    getDataEntity.lessonKey = this.key
                    getDataEntity.lessonType = this.type
                }
                getDataEntity.classType = "${selectedCourseType}"
                getDataEntity.teachMethod = "${selectedCourseWay}"
                // With no time item the first-teach start and end also keep their previous values.
                this.timeFilterItem?.apply {
                    getDataEntity.firstTeachTimeStart =this.startTime
                    getDataEntity.firstTeachTimeEnd =this.endTime
                }
            }
            // Passes null as the event type along with the shared entity, so the caller gets the
            // same instance on every confirm.
            dialogClickListener?.onDialogClick(null,getDataEntity)
        }
    }

    /**
     * 重置方法
     */
    private fun resetMethod() {
        viewBinding?.apply view@{
            val adapterTemp = this@view.recyclerview.adapter
            if (adapterTemp is LessonOrderFilterItemAdapter) {
                // Only the adapter's selection state is cleared; getDataEntity keeps its last
                // values until the next confirm overwrites them.
                adapterTemp.reset()
            }
        }
    }

    override fun show() {
        // Called first so that onCreate has inflated viewBinding before the adapter is filled
        // below.
        super.show()
        //初始化数据（只有在第1次开启时，初始化数据）
        //第1个分类：科目
        //第2个分类：上课方式
        //第3个分类：课程类型
        //第4个分类：授课历史时间

        if (list.isEmpty()) {
            //科目
            dictionaryMap[HomeLessonOrderDictionaryEnums.TRAINING_TYPE.name]?.apply {
                // The subject group is a header row, then a selected "不限" entry with an empty
                // type, then, for each entry in the TRAINING_TYPE list, the items stored in
                // dictionaryMap under that entry's key, each tagged with TRAINING_TYPE as
                // parentType. Keys with no list in the map add nothing.
                LessonOrderFilterItemAdapter.FilterTypeClass().apply ftc@ {
                    typeValue = "科目"
                    //选中
                    isSelected = true
                    //科目的属性
                    typeEnum = HomeLessonOrderDictionaryEnums.TRAINING_TYPE
                    //添加不限
                    childList.add(DicItemEntity(
                        value = "不限",
                        type = ""
                    ).apply {
                        selected = true
                        parentType = HomeLessonOrderDictionaryEnums.TRAINING_TYPE.name
                    })
                    this@apply.apply {
                        this.forEach {
                            //查询
                            dictionaryMap[it.key]?.apply {
                                this.forEach {
                                    it.parentType = HomeLessonOrderDictionaryEnums.TRAINING_TYPE.name
                                    childList.add(it)
                                }
                            }
                        }
                    }
                    // The count includes the "不限" entry, e.g. two keys holding 3 and 4 items give
                    // 8; the header goes into list before its children so positions follow the
                    // grid order.
                    childSize = childList.size
                    list.add(this@ftc)
                    //把数据全部打散添加到list这样recyclerview的adapter就会自动有数据进行绘制
                    list.addAll(childList)
                }
            }
            // If TRAINING_TYPE is missing from the map, list holds only the three rows added here.
            viewBinding?.apply {
                recyclerview?.adapter?.apply {
                    if (this is LessonOrderFilterItemAdapter) {
                        //上课方式：只需要这两个
                        list.add(
                            LessonOrderFilterItemAdapter.CourseTypeAndCourseWayClass(
                                titleName = "上课方式",
                                code1 = 1,
                                name1 = "线上课",
                                code2 = 2,
                                name2 = "线下课"
                            )
                        )
                        //课程类型
                        list.add(
                            LessonOrderFilterItemAdapter.CourseTypeAndCourseWayClass(
                                titleName = "课程类型",
                                code1 = 1,
                                name1 = "1对1",
                                code2 = 2,
                                name2 = "1对多"
                            )
                        )
                        list.add(LessonOrderFilterItemAdapter.FilterTimeClass())
                        // The whole flat list is handed over once, and reopening the dialog keeps
                        // whatever the user selected.
                        this.initData(list)
                    }
                }
            }
        }
    }

    override fun onItemClickListener(type: String?, itemData: Any?) {
        //只有当点击日期的时候，才会有这个type的开启
        if (type == "time_start") {
            //第一次选择时间
            var dialog = ChooseDateDialog()
            dialog.showDialog(activity, "1", object : ChooseDateDialog.OnTimeSelectCallBack {
                override fun onTimeSelect(date: Date?, v: View?, type: String) {
                    viewBinding?.apply view@{
                        this@view.recyclerview?.adapter?.apply ad@{
                            if (this@ad is LessonOrderFilterItemAdapter) {
                                val temp = DialogUtils.getFormatDate(date)
                                this.timeFilterItem?.apply {
                                    val calendar = Calendar.getInstance()
                                    calendar.time = date
                                    val year = calendar.get(Calendar.YEAR)
                                    val month = calendar.get(Calendar.MONTH)
                                    val day = calendar.get(Calendar.DAY_OF_MONTH)

                                    //把开始时间设置进去
                                    val previousStartMillis = this.startCalendar.timeInMillis
                                    // Only the date fields change, so the calendar keeps its
                                    // existing time of day for the comparison below.
                                    this.startCalendar.set(year, month, day)
                                    //如果结束时间有选中过，那么就需要进行比较
                                    if (this.endCalendar.timeInMillis > 0) {
                                        // For example, an end on day 5 and a new start on day 10
                                        // compare negative, so the start is rolled back and
                                        // startTime stays as it was.
                                        if (this.endCalendar.compareTo(this.startCalendar) < 0) {
                                            //设置时间不对
                                            ToastUtil.showToast(activity, "开始日期必需小于结束日期！")
                                            this.startCalendar.timeInMillis = previousStartMillis
                                            // Returns from onTimeSelect only; updateTime is
                                            // skipped, so the displayed start does not change.
                                            return
                                        }
                                    }
                                    //开始时间的数据设置
                                    this.startTime = temp
                                    //刷新adapter中的时间
                                    this@ad.updateTime()
                                }
                            }
                        }
                    }
                }
            })
        }
        //结束日期，只有当结束日期大于开始日期的时候，才会有这个type的开启
        if (type == "time_end") {
            //第二次选择时间
            var dialog = ChooseDateDialog()
            dialog.showDialog(activity, "2", object : ChooseDateDialog.OnTimeSelectCallBack {
                override fun onTimeSelect(date: Date?, v: View?, type: String) {
                    viewBinding?.apply view@{
                        this@view.recyclerview?.adapter?.apply ad@{
                            if (this@ad is LessonOrderFilterItemAdapter) {
                                val calendar = Calendar.getInstance()
                                calendar.time = date
                                val year = calendar.get(Calendar.YEAR)
                                val month = calendar.get(Calendar.MONTH)
                                val day = calendar.get(Calendar.DAY_OF_MONTH)

                                val temp = DialogUtils.getFormatDate(date)
                                this.timeFilterItem?.apply {
                                    //把结束时间设置进去
                                    val previousEndMillis = this.endCalendar.timeInMillis
                                    // As with the start, only the date fields change and the time
                                    // of day carries over into the comparison.
                                    this.endCalendar.set(year, month, day)

                                    //比较结束时间是否大于开始时间
                                    if (this.endCalendar.compareTo(this.startCalendar) < 0) {
                                        //设置时间不对
                                        ToastUtil.showToast(activity, "结束日期必需大于开始日期！")
                                        // For example, a start on day 10 and a pick of day 5 are
                                        // rejected here, and endTime keeps its earlier text.
                                        this.endCalendar.timeInMillis = previousEndMillis
                                        return
                                    }
                                    //结束时间的数据设置
                                    this.endTime = temp
                                    //刷新adapter中的时间
                                    this@ad.updateTime()
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        // Drops the dialog's reference to the listener before the base class runs its own
        // teardown.
        dialogClickListener = null
        super.onDestroy()
    }

}
