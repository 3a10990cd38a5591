/*
 * Shows a right-side drawer in which a teacher filters lesson orders by subject, class type and
 * teaching method, then hands the chosen filter back through dialogClickListener. onCreate binds
 * the layout and wires the buttons, and doAfterShow restores the constructor's preselected values
 * into the widgets on each show. Subject picks arrive through subjectCallBack, which rebuilds the
 * chip list and writes the subject fields into one reused request entity. The confirm button fills
 * in the class-type and teaching-method codes, passes that same entity to the listener and
 * dismisses the drawer.
 */
package com.alberia.teacher.lesson_order.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.alberia.common.base.BaseActivity
import com.alberia.common.extensions.singleClikcListener
import com.alberia.common.interfaces.DialogClickListener
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.utils.SystemUtil
import com.alberia.lib_alberia.customview.FlowLayout
import com.alberia.lib_alberia.customview.SelectTree3ListDrawerPop
import com.alberia.lib_alberia.customview.TreeAll
import com.alberia.lib_alberia.dialog.DialogUtils
import com.alberia.lib_alberia.entity.JobPreferenceItemEntity
import com.alberia.lib_alberia.enums.UserinfoDictionaryEnums
import com.alberia.teacher.R
import com.alberia.teacher.databinding.PopGrabbingOrdersFilterBinding
import com.alberia.teacher.lesson_order.entity.GetOrderlistRequestEntity

class LessonOrderFilterPop<T : ViewBinding>(
    var mActivity: BaseActivity<T>,
    private var dialogClickListener: DialogClickListener<Any,Any>?,
    private var mSelectSubject:TreeAll? = null,
    private var teachMethod:String? = null,//1 线上 2 线下
    private var classType:String? = null//1 1对1 2 1对多
) : DrawerPopupView(mActivity),ItemClickListener<Any> {
    var viewBinding: PopGrabbingOrdersFilterBinding? = null
    var mSelectSubjectPop: BasePopupView? = null
    /**
     * One instance is kept for the popup's whole life, so each confirm sends the same object,
     * updated in place.
     */
    private val getDataEntity = GetOrderlistRequestEntity()

    override fun onCreate() {
        val mClRoot = findViewById<LinearLayout>(R.id.mClRoot)
        // The binding is bound to the popup's own layout, so it is shown once.
        viewBinding = PopGrabbingOrdersFilterBinding.bind(mClRoot)
        setListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setListener() {
        viewBinding?.let {
            // The chip list stays hidden until iniSubjectAllView is given at least one entry.
            it.mFlowLayout?.visibility = View.GONE
            //选择科目
            it.mSubjectLl.singleClikcListener {
                // Opens the subject tree picker as a right-side drawer and passes the current
                // subject, if any, as its preselected list; the picker reports back through
                // subjectCallBack.
                mSelectSubjectPop =  XPopup.Builder(mActivity)
                    .popupPosition(PopupPosition.Right) //右边
                    .isViewMode(true)
                    .asCustom(
                        SelectTree3ListDrawerPop(
                            mActivity,
                            UserinfoDictionaryEnums.NEW_KEMU.name,
                            true,
                            ::subjectCallBack,
                            mSelectSubject?.let { it1 ->
                                arrayListOf(
                                    it1
                                )
                            }
                        )
                    )
                mSelectSubjectPop?.show()

            }
            it.mFlowLayout.setOnItemClickListener {
                // The tag holds the clicked chip's index in datas. Only one subject is held at a
                // time, so removing a chip also clears mSelectSubject and the subject fields.
                val index = it.tag as Int
                viewBinding!!.mFlowLayout.datas.removeAt(index)
                mSelectSubject = null
                iniSubjectAllView(viewBinding?.mFlowLayout!!.datas)
            }
            it.resetButton.singleClikcListener {
                //重置
                mSelectSubject = null
                // Clears the subject fields in getDataEntity and hides the chips; classType and
                // teachMethod in the entity change only on the next confirm.
                iniSubjectAllView(arrayListOf())
                viewBinding?.apply {
                    mCh1To1.isChecked = false
                    mCh1ToMore.isChecked = false
                    mChOnline.isChecked = false
                    mChOffine.isChecked = false
                }
            }
            it.okButton.singleClikcListener {
                // These run before the callback so the entity carries the current checkbox state;
                // the subject fields are already current from iniSubjectAllView.
                getClassType()
                getTeachMethod()
                dialogClickListener?.onDialogClick(LessonOrderFilterPop::class.simpleName,getDataEntity)
                dismiss()
            }

        }
    }

    override fun doAfterShow() {
        // When the virtual bar height is positive, the content gets that bottom margin so the
        // buttons are not covered.
        val rectHeightByContentView = DialogUtils.getVirtualBarHeigh(mActivity)
        if(rectHeightByContentView > 0){
            val params = popupContentView.layoutParams as MarginLayoutParams
            params.bottomMargin  = rectHeightByContentView
            popupContentView.layoutParams = params
        }
        super.doAfterShow()
        // Passes true here, and dismiss passes false, so the status bar text colour changes only
        // while the drawer is open.
        SystemUtil.changeStatusBarTextColor (mActivity, true)
        // Runs after the show, so the preselected values are applied again each time the drawer
        // opens.
        setData()
    }

    override fun dismiss() {
        SystemUtil.changeStatusBarTextColor (mActivity, false)
        super.dismiss()
    }

    private fun setData() {
        mSelectSubject?.let {
            subjectCallBack(
                arrayListOf(
                    it
                )
            )
        }
        // A null or empty code leaves both boxes as they are. "1" or "2" only ticks one box and
        // never unticks the other; any other code clears both.
        if(!teachMethod.isNullOrEmpty()){
            if(teachMethod == "1"){
                viewBinding?.mChOnline?.isChecked = true
            }else if(teachMethod == "2"){
                viewBinding?.mChOffine?.isChecked = true
            }else{
                viewBinding?.apply {
                    mChOnline.isChecked = false
                    mChOffine.isChecked = false
                }
            }
        }
        if(!classType.isNullOrEmpty()){
           if(classType == "1"){
               viewBinding?.mCh1To1?.isChecked = true
           }else if(classType == "2"){
               viewBinding?.mCh1ToMore?.isChecked = true
           }else{
               viewBinding?.apply {
                   mCh1To1.isChecked = false
                   mCh1ToMore.isChecked = false
               }

           }
        }
    }

    override fun onDestroy() {
        // Drops the listener so the destroyed popup keeps no reference to it.
        dialogClickListener = null
        super.onDestroy()
    }
    private fun getClassType(){
        var value = "0"
        viewBinding?.let {
            // Maps the two boxes to a code: only 1-to-1 gives "1", only 1-to-many gives "2", and
            // both or neither gives "0".
            if(!it.mCh1To1.isChecked || !it.mCh1ToMore.isChecked){
                if(it.mCh1To1.isChecked){
                    value = "1"
                }else if(it.mCh1ToMore.isChecked){
                    value = "2"
                }
            }
        }
        getDataEntity.classType = value
    }
    private fun getTeachMethod(){
        var value = "0"
        viewBinding?.let {
            // Same mapping as getClassType: only online gives "1", only offline gives "2", and
            // both or neither gives "0".
            if(!it.mChOnline.isChecked || !it.mChOffine.isChecked){
                if(it.mChOnline.isChecked){
                    value = "1"
                }else if(it.mChOffine.isChecked){
                    value = "2"
                }
            }
        }
        getDataEntity.teachMethod = value
    }
    private fun subjectCallBack(dicItemEntityAllList:List<TreeAll>){
        // Keeps only the first entry, so the list must not be empty. A subject with no tree3
        // becomes a chip with id 0 and empty text.
        mSelectSubject = dicItemEntityAllList[0]
        val dicItemEntityList = arrayListOf<JobPreferenceItemEntity>()
        dicItemEntityList.add(JobPreferenceItemEntity(mSelectSubject?.tree3?.id ?:0,mSelectSubject?.tree3?.value ?:""))
        iniSubjectAllView(dicItemEntityList)
    }
    private fun iniSubjectAllView(datas: List<JobPreferenceItemEntity>){

        // With no subject, key, type and value are all set to empty strings rather than left at
        // their previous values.
        if(mSelectSubject == null){
            getDataEntity.subjectKey = ""
            getDataEntity.subjectType = ""
            getDataEntity.subjectValue = ""
        }else{
            getDataEntity.subjectKey = mSelectSubject?.tree3?.key ?:""
            getDataEntity.subjectType = mSelectSubject?.tree3?.type ?:""
            getDataEntity.subjectValue = mSelectSubject?.tree3?.value ?:""
        }
        getDataEntity.mTreeAll = mSelectSubject
        viewBinding?.let {
            // Clears the layout's data and old views first, so a rebuild never leaves stale chips.
            it.mFlowLayout.initOrClearData()
            it.mFlowLayout.removeAllViews()
            it.mFlowLayout.setDtatas(datas)
            if(datas.size > 0){
                it.mFlowLayout.visibility =View.VISIBLE
            }else{
                it.mFlowLayout?.visibility = View.GONE
            }
            for (i in 0 until datas.size) {
                val vi: FrameLayout = getFlowItem()
                (vi[0] as TextView).text = datas[i].preference
                it.mFlowLayout.addView(vi)
            }
        }
    }


    private fun getFlowItem(): FrameLayout {
        val vi = FrameLayout(context)
        var vs = TextView(context)
        // The same params object is given to both the frame and its TextView.
        val flLp = FlowLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        flLp.gravity = Gravity.CENTER_VERTICAL
        vs.layoutParams = flLp
        vi.layoutParams = flLp
        vi.addView(vs)
        // Padding is in raw pixels, while the drawable gap below is converted from 8dp.
        vs.setPadding(20, 10, 20, 10)
        vs.setTextColor(ContextCompat.getColor(context,R.color.color_default))
        // Puts the delete icon to the right of the chip text.
        vs.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.del_zhiwei,
            0
        )
        vs.compoundDrawablePadding = ConvertUtils.dp2px(8f)

        vs.setBackgroundResource(R.drawable.shap_search_history_bg2_10)
        vs.gravity = Gravity.CENTER_VERTICAL
        return vi
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_grabbing_orders_filter
    }

}
