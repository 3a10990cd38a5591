/*
 * A bottom popup that lists TipBean entries with a title line showing how many there are. Each row
 * has a button; tapping it passes that row's TipBean to callBack, then the popup closes. currType
 * decides both the title text and the row buttons' background colour, and for teachers teacherType
 * picks among three title strings. The popup's height is capped at 60% of the screen.
 */
package com.alberia.lib_alberia.dialog

import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.customview.RecycleViewHelper

/**
 * @param currType 老师还是机构
 * @param teacherType 老师类型（0：试课、1：全职，其余按机构提示），默认 -1
 */
class BottomDialogTip(
    var activity: Activity,
    var currType: String,
    var teacherType: Int = -1,
    var mDatas: ArrayList<TipBean>,
    var callBack: (TipBean) -> Unit
) : BottomPopupView(activity) {
    /**
     * Only TIP_TYPE_TEACHER and TIP_TYPE_ORG are compared against currType in this class; the
     * other keys are not read here.
     */
    companion object {
        const val TIP_TEACHER_RESUME = "TIP_TEACHER_RESUME"
        const val TIP_TEACHER_STYLE = "TIP_TEACHER_STYLE"
        const val TIP_TEACHER_WORK = "TIP_TEACHER_WORK"
        const val TIP_TEACHER_TIME = "TIP_TEACHER_TIME"
        const val TIP_TEACHER_ALBUM = "TIP_TEACHER_ALBUM"

        const val TIP_TEACHER_EDU = "TIP_TEACHER_EDU"
        const val TIP_TEACHER_TRIAL = "TIP_TEACHER_TRIAL"
        const val TIP_TEACHER_CASE = "TIP_TEACHER_CASE"

        const val TIP_TYPE_TEACHER = "TIP_TYPE_TEACHER"
        const val TIP_TYPE_ORG = "TIP_TYPE_ORG"

        //机构的
        const val TIP_ORG_INFO = "TIP_ORG_INFO"
        const val TIP_ORG_ALBUM = "TIP_ORG_ALBUM"
        const val TIP_ORG_ADDRESS = "TIP_ORG_ADDRESS"
    }

    var mRecyclerView: RecyclerView? = null
    var mTitleTip: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_tip_view
    }

    /**
     * The views must be found before the adapter and title are set up, because setViewData writes
     * into mTitleTip.
     */
    override fun onCreate() {
        super.onCreate()
        mTitleTip = findViewById(R.id.mTitleTip)
        mRecyclerView = findViewById(R.id.mRecyclerView)
        val adapter = Adapter(activity, currType)
        RecycleViewHelper.iniSimpleRecyclerView(activity, mRecyclerView!!, adapter) {
            RecycleViewHelper.dividerItemDecorationV10(activity, mRecyclerView!!)
        }
        adapter.setList(mDatas)
        // Any registered child click closes the popup. Only mTvGo first sends mDatas[position] to
        // callBack, so indexes must still match the list given to setList.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.mTvGo) {
                callBack(mDatas[position])
            }
            dismiss()
        }
        setViewData()
        findViewById<ImageView>(R.id.mIvClose).setOnClickListener { dismiss() }
    }

    private fun setViewData() {
        if (currType == TIP_TYPE_TEACHER) {
            // For example, the default teacherType of -1 falls to else and shows the organisation
            // text, even for a teacher.
            val string = when (teacherType) {
                0 -> {
                    context.getString(R.string.tip_teacher_lesson)
                }
                1 -> {
                    context.getString(R.string.tip_teacher_pos)
                }
                else -> {
                    context.getString(R.string.tip_org)
                }
            }
            mTitleTip?.let {
                // The string resource is used as a format with the list size as its argument, then
                // parsed as HTML; three tips put 3 into the text. If currType matches neither
                // type, the title keeps its layout text.
                it.text = Html.fromHtml(String.format(string, mDatas.size))
            }
        } else if (currType == TIP_TYPE_ORG) {
            val string = context.getString(R.string.tip_org)
            mTitleTip?.let {
                it.text = Html.fromHtml(String.format(string, mDatas.size))
            }
        }
    }

    override fun getMaxHeight(): Int {
        // For a 2000px-tall screen the popup grows to at most 1200px and scrolls beyond that.
        return (XPopupUtils.getScreenHeight(context) * .6f).toInt()
    }

    class Adapter(val activity: Activity, val currType: String) :
        BaseQuickAdapter<TipBean, BaseViewHolder>(R.layout.dialog_bottom_item), OnItemChildClickListener {
        init {
            // Without this registration the popup's child click listener never fires for the
            // button.
            addChildClickViewIds(R.id.mTvGo)
        }

        override fun convert(holder: BaseViewHolder, item: TipBean) {
            // Teacher rows use color_default; every other currType gets color_org_default.
            if (currType == TIP_TYPE_TEACHER) {
                holder.getView<TextView>(R.id.mTvGo).setBackgroundResource(R.color.color_default)
            } else {
                holder.getView<TextView>(R.id.mTvGo).setBackgroundResource(R.color.color_org_default)

            }
            holder.setText(R.id.mTvTitle, item?.title)
            holder.setText(R.id.mTvContent, item?.content)
        }

        // 点击由弹窗设置的监听统一处理
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        }

    }


}
