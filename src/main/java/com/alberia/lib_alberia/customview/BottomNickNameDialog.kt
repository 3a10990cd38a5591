/*
 * Shows a bottom sheet of nickname choices built from a real name, lets the user tick one, and
 * hands the choice back through callBack. The companion's getNicknameDatas builds the choices from
 * the first three characters of the real name plus an honorific suffix. isContainNikename reuses
 * it to test whether a stored nickname is one of those choices. onCreate fills mNickNameList and
 * binds it to NickAdapter, and item taps update currNickname. The right title button then passes
 * the list and currNickname out and dismisses.
 */
package com.alberia.lib_alberia.customview

import android.app.Activity
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.common.view.NormalTitleView
import com.alberia.lib_alberia.R

/**
 *Describe: <p>底部弹出的布局</p>
 */
class BottomNickNameDialog(
    private val activity: Activity,
    var currNickname: String,
    val mRealName: String,
    val isTeacher: Boolean,
    val sex: String,
    var callBack: (ArrayList<NikeName>, String) -> Unit
) : BottomPopupView(activity) {

    var mRecyclerView: RecyclerView? = null
    val mNickNameList = arrayListOf<NikeName>()
    var mAdapter: NickAdapter? = null

    companion object {
        /**
         * Builds growing prefixes of the shortened name, each with a suffix. With "ABCD",
         * isTeacher true and sex "0", it yields A, AB and ABC with 老师, then A, AB and ABC with 女士,
         * then the full "ABCD": seven items. Without isTeacher the same name yields four. An empty
         * name yields only the empty full-name entry.
         */
        private fun getNicknameDatas(
            currNickname: String?,
            mRealName: String,
            isTeacher: Boolean,
            sex: String
        ): java.util.ArrayList<NikeName> {
            val datas = java.util.ArrayList<NikeName>()

            // Only the first three characters feed the prefixes; the full name is still added
            // unshortened as the last entry.
            val realName = if (mRealName.length > 3) {
                mRealName.substring(0, 3)
            } else {
                mRealName
            }
            val chars = realName.toCharArray()

            if (isTeacher) {
                var str = ""
                chars.forEach {
                    str += it
                    datas.add(
                        NikeName(
                            "${str}老师",
                            false
                        )
                    )
                }
            }

            var str = ""
            // Only sex equal to "0" picks 女士; any other value falls through to 先生.
            if (sex == "0") {
                chars.forEach {
                    str += it
                    datas.add(
                        NikeName(
                            "${str}女士",
                            false
                        )
                    )
                }
            } else {
                chars.forEach {
                    str += it
                    datas.add(
                        NikeName(
                            "${str}先生",
                            false
                        )
                    )
                }
            }

            datas.add(
                NikeName(
                    mRealName,
                    false
                )
            )
            // isCheck marks every entry equal to currNickname, so a name that appears twice is
            // ticked twice. A null currNickname matches nothing.
            datas.forEach { item ->
                item.isCheck = (item.name == currNickname)
            }
            return datas
        }

        fun isContainNikename(
            currNickname: String?,
            realName: String?,
            isTeacher: Boolean,
            sex: String?
        ): Boolean {
            // Returns false at once if any of the three strings is null or empty. Otherwise it
            // rebuilds the list from the trimmed realName and sex and reports whether an entry
            // equals the trimmed currNickname.
            if (!currNickname.isNullOrEmpty() &&
                !realName.isNullOrEmpty() &&
                !sex.isNullOrEmpty()
            ) {
                val nikenameDatas =
                    getNicknameDatas(currNickname, realName.trim(), isTeacher, sex.trim())
                var isContain = false
                nikenameDatas.forEach {
                    if (it.name == currNickname.trim()) {
                        isContain = true
                        return@forEach
                    }
                }
                return isContain
            } else {
                return false
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_nickname_view
    }

    override fun onCreate() {
        super.onCreate()

        mRecyclerView = findViewById(R.id.mRecyclerView)

        // Clearing first keeps the list from doubling if onCreate runs again on the same dialog.
        mNickNameList.clear()
        mNickNameList.addAll(getNicknameDatas(currNickname, mRealName, isTeacher, sex))

        mAdapter = NickAdapter()
        RecycleViewHelper.iniSimpleRecyclerView(activity, mRecyclerView!!, mAdapter) {
            RecycleViewHelper.dividerItemDecorationTrans7(activity, mRecyclerView!!)
        }

        mAdapter?.setList(mNickNameList)
        // A tap makes the tapped name current and recomputes every tick, which clears the old
        // selection; the full redraw refreshes both the old and the new row.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            currNickname = mNickNameList[position].name
            mNickNameList.forEach { item ->
                item.isCheck = (item.name == currNickname)
            }
            mAdapter?.notifyDataSetChanged()
        }

        val mTitle = findViewById<NormalTitleView>(R.id.mTitle)
        mTitle.setClickListener(object : NormalTitleViewClickListener {
            override fun clickTitleBarLeft() {
                dismiss()
            }

            override fun clickTitleBarRight() {
                // An empty nickname is not passed on; a prompt toast is shown and the sheet stays
                // open.
                if (currNickname.isNullOrEmpty()) {
                    ToastUtil.showToast(activity, "请选择昵称")
                    return
                }
                callBack.invoke(mNickNameList, currNickname)
                dismiss()
            }

            override fun clickTitleBarCenter() {
            }

        })
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 60% of the screen height, e.g. 2000 px gives 1200 px; longer lists
        // scroll inside the RecyclerView.
        return (XPopupUtils.getScreenHeight(activity) * .6f).toInt()
    }

    //修改昵称适配器
    class NickAdapter : BaseQuickAdapter<NikeName, BaseViewHolder>(R.layout.dialog_bottom_nick_item) {
        override fun convert(holder: BaseViewHolder, item: NikeName) {
            (holder.itemView as TextView).text = item.name
            holder.itemView.isSelected = item.isCheck
        }
    }

}
