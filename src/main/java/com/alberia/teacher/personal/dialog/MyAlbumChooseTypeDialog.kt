/*
 * Bottom dialog that lets the user pick one of three album categories. Each radio button id is
 * keyed to a JSONObject holding a display name and numeric type; confirming passes the checked
 * button's object to the listener, while cancelling dismisses and then notifies it.
 */
package com.alberia.teacher.personal.dialog

import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.ViewGroup
import com.alberia.common.base.BaseDialog
import com.alberia.common.interfaces.OkCancelDialogListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.teacher.R
import com.alberia.teacher.databinding.DialogMyAlbumChooseTypeBinding
import org.json.JSONObject

// 我的相册，选择类型
class MyAlbumChooseTypeDialog(
    context: Context,
    private val dialogClickListener: OkCancelDialogListener? = null
) : BaseDialog<DialogMyAlbumChooseTypeBinding>(context) {

    /**
     * Radio ids map to types 1, 2 and 3 in order; lookups use the checked button id.
     */
    private val types = ArrayMap<Int, JSONObject>().apply {
        put(R.id.radio1, JSONObject().apply {
            put("name", "个人风采")
            put("type", 1)
        })
        put(R.id.radio2, JSONObject().apply {
            put("name", "荣誉资质")
            put("type", 2)
        })
        put(R.id.radio3, JSONObject().apply {
            put("name", "精彩视频")
            put("type", 3)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogMyAlbumChooseTypeBinding.inflate(layoutInflater)
        viewBinding?.run {
            // Preselects the first option, so confirming without a tap sends type 1.
            radio1.isChecked = true
            // 点击取消
            cancelView.setOnClickListener {
                dismiss()
                dialogClickListener?.clickDialogCancelView()
            }
            // 点击确定
            okView.setOnClickListener {
                // Skips the callback when the checked id is -1 (nothing checked) or outside the
                // map, so the data passed is never null.
                if (radiogroup.checkedRadioButtonId in listOf(R.id.radio1, R.id.radio2, R.id.radio3))
                    dialogClickListener?.clickDialogOkView(data = types[radiogroup.checkedRadioButtonId])
            }
            window?.attributes?.gravity = Gravity.BOTTOM
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.width = ScreenUtil.getScreenWidth(context)
            setContentView(root, params)
        }
    }

}
