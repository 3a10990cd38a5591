/*
 * Bottom popup that lists datas through Adapter, at most 60% of the screen tall. Tapping a row
 * passes the clicked view, its position and the popup's type string to callBack, then dismisses.
 * The cancel button only dismisses.
 */
package com.alberia.common.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.alberia.common.R

class BottomDialogItemView(
    context: Context,
    var datas:  List<String>,
    var type:  String,
    var callBack: ((view: View, pos: Int, type: String) -> Unit)?
): BottomPopupView(context) {
    /**
     * Candidate values for type. This class never reads type; it only hands it back through
     * callBack.
     */
    companion object{
        const val SCALE = "1"
        const val STAGE = "2"
        const val PROPERTY = "3"
        const val CERTIFICATE = "4"
    }

    var recyclerview: RecyclerView? = null
    var mAdapter: Adapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_item_view
    }

    override fun onCreate() {
        super.onCreate()
        recyclerview = findViewById(R.id.recyclerview)
        recyclerview?.layoutManager = LinearLayoutManager(context)
        mAdapter = Adapter()
        mAdapter?.setList(datas)
        // The callback runs before dismiss. If callBack is null, a tap just closes the popup.
        mAdapter?.setOnItemClickListener { adapter, view, pos ->
            callBack?.invoke(view, pos,type)
            dismiss()
        }
        recyclerview?.adapter = mAdapter

        findViewById<TextView>(R.id.mTvCancel).setOnClickListener { dismiss() }
    }

    override fun getMaxHeight(): Int {
        // For example, a 2000 px screen caps the popup at 1200 px.
        return (XPopupUtils.getScreenHeight(context) * .6f).toInt()
    }
}
