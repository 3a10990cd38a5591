/*
 * Shows a bottom-anchored dialog for picking child items grouped under parent categories, with
 * three lists: the parents, the children of the highlighted parent, and the current selections.
 * Callers open it with showDialog, which shows a loading view and empties the lists, and then pass
 * the data to setData. The dialog is the click listener of the parent and child adapters, so a
 * parent click swaps the child list and a child click updates the selected list. OK reports the
 * type given to showDialog and the selected adapter's data to the DialogClickListener; cancel only
 * dismisses.
 */
package com.alberia.lib_alberia.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.alberia.common.base.BaseDialog
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.ScreenUtil
import com.alberia.lib_alberia.adapter.chooseitem.ChooseItemByParentAndChildOfChildAdapter
import com.alberia.lib_alberia.adapter.chooseitem.ChooseItemByParentAndChildOfParentAdapter
import com.alberia.lib_alberia.adapter.chooseitem.ChooseItemByParentAndChildOfSelectedAdapter
import com.alberia.lib_alberia.databinding.DialogChooseItemByParentAndChildListviewBinding

// 選擇項目
class ChooseItemByParentAndChildListDialog(context: Context, private val dialogClickListener: DialogClickListener<Any, Any>?)
    : BaseDialog<DialogChooseItemByParentAndChildListviewBinding>(context), ItemClickListener<Any> {

    /**
     * Set by showDialog and passed back unchanged in onDialogClick, so one listener can tell which
     * request a result belongs to.
     */
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DialogChooseItemByParentAndChildListviewBinding.inflate(layoutInflater).run viewBinding@{
            setViewBinding(this@viewBinding)

            window?.attributes?.gravity = Gravity.BOTTOM
            // The window is as wide as the screen and 70% of its height, e.g. a 2000 px tall
            // screen gives 1400 px.
            val w = WindowManager.LayoutParams().apply {
                width = ScreenUtil.getScreenWidth(context)
                height = (0.7F * ScreenUtil.getScreenHeight(context)).toInt()
            }
            setContentView(root, w)

            // Passing the dialog itself routes item clicks from the parent and child lists into
            // onItemClickListener.
            parentRecyclerview.adapter = ChooseItemByParentAndChildOfParentAdapter(this@ChooseItemByParentAndChildListDialog)
            childRecyclerview.adapter = ChooseItemByParentAndChildOfChildAdapter(this@ChooseItemByParentAndChildListDialog)
            // This adapter gets no listener; it changes only through setData, updateList and
            // clearData.
            choosedRecyclerview.adapter = ChooseItemByParentAndChildOfSelectedAdapter()

            cancelButton.setOnClickListener { dismiss() }
            okButton.setOnClickListener {
                clickOkButtonMethod()
            }
        }
    }

    private fun clickOkButtonMethod() {
        // If the selected adapter cannot be found, nothing is reported.
        viewBinding?.choosedRecyclerview?.getAdapterByType<ChooseItemByParentAndChildOfSelectedAdapter>()?.let {
            dialogClickListener?.onDialogClick(type, it.getSelectedData())
        }
    }

    fun showDialog(type: String = "") {
        this.type = type
        // The binding is set in onCreate, which Dialog runs on its first show, so the view calls
        // below need show to come first.
        super.show()

        viewBinding?.loadingView?.visibility = View.VISIBLE
        clearListViewData()
    }

    fun setData(parentList: ArrayList<ItemParentEntity>?) {
        viewBinding?.loadingView?.visibility = View.GONE
        // Null or empty input shows the tip view and clears all three lists.
        viewBinding?.tipview?.visibility = if (parentList.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (parentList?.isNotEmpty() == true) {
            val childList = ArrayList<ItemChildEntity>()
            val selectedList = ArrayList<ItemSelectedEntity>()

            // The first parent is flagged as the default, then the loop moves the flag to the last
            // parent that was already flagged, clearing the old one. For example, flags false,
            // true, true end as false, false, true. The caller's entities are changed in place.
            var selectedParentItem = parentList[0].apply { isSelected = true }
            parentList.forEach {
                if (it.isSelected && it != selectedParentItem) {
                    selectedParentItem.isSelected = false
                    selectedParentItem = it
                }

                // 找出初始所有的已選子類別
                it.childList?.forEach { child ->
                    if (child.isSelected) {
                        selectedList.add(ItemSelectedEntity().apply {
                            setData(it, child)
                        })
                    }
                }
            }
            // A parent with a null child list yields an empty child list.
            selectedParentItem.childList?.let { childList.addAll(it) }

            viewBinding?.parentRecyclerview?.getAdapterByType<ChooseItemByParentAndChildOfParentAdapter>()?.setData(parentList)
            viewBinding?.childRecyclerview?.getAdapterByType<ChooseItemByParentAndChildOfChildAdapter>()?.setData(selectedParentItem, childList)
            viewBinding?.choosedRecyclerview?.getAdapterByType<ChooseItemByParentAndChildOfSelectedAdapter>()?.setData(selectedList)
        } else {
            clearListViewData()
        }
    }

    private fun clearListViewData() {
        viewBinding?.parentRecyclerview?.getAdapterByType<ChooseItemByParentAndChildOfParentAdapter>()?.clearData()
        viewBinding?.childRecyclerview?.getAdapterByType<ChooseItemByParentAndChildOfChildAdapter>()?.clearData()
        viewBinding?.choosedRecyclerview?.getAdapterByType<ChooseItemByParentAndChildOfSelectedAdapter>()?.clearData()
    }

    /**
     * Here type is the adapter's key, not the dialog's type field.
     */
    override fun onItemClickListener(type: String?, itemData: Any?) {
        if (type == KeyEnum.PARENT.value) {
            // 主類別點擊，調整子類別
            if (itemData is ItemParentEntity) {
                // A null child list is passed to the child adapter as it is.
                viewBinding?.childRecyclerview?.getAdapterByType<ChooseItemByParentAndChildOfChildAdapter>()?.setData(itemData, itemData.childList)
            }
        } else if (type == KeyEnum.CHILD.value) {
            // 子類別點擊，調整已選取
            if (itemData is ItemSelectedEntity) {
                viewBinding?.choosedRecyclerview?.getAdapterByType<ChooseItemByParentAndChildOfSelectedAdapter>()?.updateList(itemData)
            }
        }
    }

    /**
     * The value strings are what onItemClickListener compares the adapters' type against.
     */
    enum class KeyEnum(val value: String) {
        PARENT("PARENT"), CHILD("CHILD")
    }

    data class ItemParentEntity(var id: Int = -1, var key: String = "", var type: String = "", var value: String = "",
                                var isSelected: Boolean = false, var childList: ArrayList<ItemChildEntity>? = null)
    data class ItemChildEntity(var id: Int = -1, var key: String = "", var type: String = "", var value: String = "", var isSelected: Boolean = false)

    data class ItemSelectedEntity(var parentId: Int = -1, var parentKey: String = "", var parentType: String = "", var parentValue: String = "",
                                  var childId: Int = -1, var childKey: String = "", var childType: String = "", var childValue: String = "") {
        /**
         * Copies id, key, type and value from both the parent and the child into one flat entry.
         */
        fun setData(parent: ItemParentEntity, child: ItemChildEntity) {
            parentId = parent.id
            parentKey = parent.key
            parentType = parent.type
            parentValue = parent.value

            childId = child.id
            childKey = child.key
            childType = child.type
            childValue = child.value
        }
    }
}
