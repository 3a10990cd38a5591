/*
 * A two-column picker screen: the left column lists dictionary entries for the category types the
 * caller passes in, and the right column lists the children of whichever parent is selected. Both
 * levels are fetched through the same presenter, so the isGetParentDicData flag decides whether
 * onSuccess treats a response as parent data (only the first one) or as child data (every later
 * one). Child lists are cached by parent key, so clicking a parent again can skip the request.
 * Confirming returns both chosen entities plus the caller's type as the activity result.
 */
package com.alberia.lib_alberia.activity

import android.app.Activity
import android.content.Intent
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants.ARRAY_KEY
import com.alberia.common.constant.IntentConstants.CHILD_ITEM_KEY
import com.alberia.common.constant.IntentConstants.PARENT_ITEM_KEY
import com.alberia.common.constant.IntentConstants.REQUEST_NORMAL_CODE
import com.alberia.common.constant.IntentConstants.RESULT_CHOOSE_DIC_ITEM_LAYER2_CODE
import com.alberia.common.constant.IntentConstants.TITLE_KEY
import com.alberia.common.constant.IntentConstants.TYPE_KEY
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.extensions.replaceNull
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.common.interfaces.NormalTitleViewClickListener
import com.alberia.common.utils.ToastUtil
import com.alberia.lib_alberia.adapter.ChooseDictionaryLayerOfChildAdapter
import com.alberia.lib_alberia.adapter.ChooseDictionaryLayerOfParentAdapter
import com.alberia.lib_alberia.databinding.ActivityChooseDictionaryItemByDoubleLayerBinding
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.mvp.p.GetDictionaryPresenter
import com.alberia.lib_alberia.mvp.v.NormalViewInterface
import java.util.ArrayList
import java.util.HashMap

/**
 * 双层级选择框
 * 界面布局两列，父级数据从接口返回的Map中获取，子级数据按父级key请求接口后从返回的Map中赋值
 * 回调数据为两个层级的entity数据实体，并带回调用方传入的type
 */
class ChooseDictionaryItemByDoubleLayerActivity : BaseActivity<ActivityChooseDictionaryItemByDoubleLayerBinding>(),
    ItemClickListener<Any>,NormalViewInterface<HashMap<String, ArrayList<DicItemEntity>>> {
    companion object{
        /**
         * Starts the picker for a result with REQUEST_NORMAL_CODE. A null activity does nothing,
         * and every argument defaults to empty.
         */
        fun toActivity(activity: Activity?, layerParentType: ArrayList<String> = arrayListOf(),dispatchKey: String = "",titleValue:String = "") {
            activity?.apply {
                val intent = Intent(this, ChooseDictionaryItemByDoubleLayerActivity::class.java).apply {
                    putExtra(ARRAY_KEY,layerParentType)
                    putExtra(TYPE_KEY,dispatchKey)
                    putExtra(TITLE_KEY,titleValue)
                }
                startActivityForResult(intent, REQUEST_NORMAL_CODE)
            }
        }
    }
    /*获取字典数据*/
    private var mPresenter:GetDictionaryPresenter? = null

    //当前选中的父级Item
    private var nowSelectedParentItem:DicItemEntity? = null

    //需要获取父级字典的字典类型 由外部传入
    private var layerParentCategoryList = arrayListOf<String>()

    //父级列表数据
    private val layerOfParentDictionaryData = arrayListOf<DicItemEntity>()

    //子级列表数据 第一层级作为key值 通过key可以比较方便的获取到对应数据
    private val layerOfChildDictionaryData = hashMapOf<String,ArrayList<DicItemEntity>?>()

    //type返回值 用于调用方区分接收的数据
    private var dispatchKey:String = ""

    //是否是请求的父级数据
    private var isGetParentDicData = true


    override fun initViewBinding(): ActivityChooseDictionaryItemByDoubleLayerBinding? {
        val viewBinding = ActivityChooseDictionaryItemByDoubleLayerBinding.inflate(layoutInflater)
        viewBinding?.apply {
            // Both adapters get this activity as their ItemClickListener, so row clicks come back
            // to onItemClickListener.
            parentRecyclerview.adapter = ChooseDictionaryLayerOfParentAdapter(this@ChooseDictionaryItemByDoubleLayerActivity)
            childRecyclerview.adapter = ChooseDictionaryLayerOfChildAdapter(this@ChooseDictionaryItemByDoubleLayerActivity)
        }
        return viewBinding
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // The presenter must exist before getData, which uses it for the first request.
        mPresenter = GetDictionaryPresenter(viewInterface = this, lifecycle = lifecycle)
        intent?.apply {
            if (hasExtra(TITLE_KEY)){
                viewBinding?.titleView?.setTitleText(title = getStringExtra(TITLE_KEY).replaceNull())
            }
            if (hasExtra(TYPE_KEY)){
                dispatchKey = getStringExtra(TYPE_KEY) ?: ""
            }
            // A missing or empty array leaves layerParentCategoryList empty, and getData still
            // sends the request with that empty list.
            if (hasExtra(ARRAY_KEY)){
                val arrayData = getStringArrayListExtra(ARRAY_KEY) ?: arrayListOf()
                if (arrayData.isNotEmpty()){
                    layerParentCategoryList.addAll(arrayData)
                }
            }
        }
    }

    override fun getData() {
        super.getData()
        // This is the only parent-level request. It runs while isGetParentDicData is still true,
        // so its response fills the left column.
        mPresenter?.getDictionaryList(type = layerParentCategoryList)
    }

    override fun setListener() {
        viewBinding?.titleView?.setClickListener(object : NormalTitleViewClickListener{
            override fun clickTitleBarLeft() {
                finish()
            }
            override fun clickTitleBarRight() {
                //处理点击事件
                viewBinding?.apply {
                    // The selections are read from the adapters rather than from
                    // nowSelectedParentItem. The parent may be null and is still put into the
                    // result.
                    val choosedParentItem:DicItemEntity? = getAdapterByType<ChooseDictionaryLayerOfParentAdapter>(parentRecyclerview)?.seletedItem
                    val choosedChildItem:DicItemEntity? = getAdapterByType<ChooseDictionaryLayerOfChildAdapter>(childRecyclerview)?.seletedItem
                    // Only a child selection is required. Without one, a toast is shown and the
                    // screen stays open.
                    if (choosedChildItem == null){
                        ToastUtil.showToast(this@ChooseDictionaryItemByDoubleLayerActivity,"请选择您的具体信息！")
                    }else{
                        Intent().apply {
                            putExtra(PARENT_ITEM_KEY,choosedParentItem)
                            putExtra(CHILD_ITEM_KEY,choosedChildItem)
                            putExtra(TYPE_KEY,dispatchKey) //调用方type
                            // The caller receives PARENT_ITEM_KEY, CHILD_ITEM_KEY and TYPE_KEY
                            // under RESULT_CHOOSE_DIC_ITEM_LAYER2_CODE.
                            this@ChooseDictionaryItemByDoubleLayerActivity.setResult(RESULT_CHOOSE_DIC_ITEM_LAYER2_CODE,this)
                            this@ChooseDictionaryItemByDoubleLayerActivity.finish()
                        }
                    }
                }
            }
            override fun clickTitleBarCenter() {}
        })
    }

    override fun onItemClickListener(type: String?, itemData: Any?) {
        // Only clicks from the parent adapter are handled here. Any other type string is ignored,
        // and child selection is read later, on confirm.
        when(type){
            "ChooseDictionaryLayerOfParentAdapter" -> { //父级列表点击事件
                if (itemData is DicItemEntity){
                    nowSelectedParentItem = itemData
                    //点击返回已选中的item对相应的子级赋值
                    //判断本地是否已有缓存数据
                    if (layerOfChildDictionaryData.containsKey(nowSelectedParentItem?.key)){
                        val childDataList = layerOfChildDictionaryData[nowSelectedParentItem?.key]
                        // A cached list that is null or empty is refetched rather than shown.
                        if (!childDataList.isNullOrEmpty()){
                            //显示数据
                            viewBinding?.apply { getAdapterByType<ChooseDictionaryLayerOfChildAdapter>(childRecyclerview)?.initData2(layerOfChildDictionaryData[nowSelectedParentItem?.key]) }
                        }else{
                            getChildDictionaryData(nowSelectedParentItem?.key.replaceNull())
                        }
                    }else{
                        getChildDictionaryData(nowSelectedParentItem?.key.replaceNull())
                    }
                }
            }
        }
    }

    /**
     * 根据第一层级的key来获取第二层级的字典值
     */
    private fun getChildDictionaryData(type:String) {
        //每次请求第二层级数据都显示加载动画
        val finalType = type + (if (arrayOf("XIAOXUE","CHUZHONG","GAOZHONG").contains(type)){"_GRADE"} else "" )
        // This changes the shared parent entity itself, so onSuccess looks up the same suffixed
        // key, and the returned parent item carries it. For example, "CHUZHONG" becomes
        // "CHUZHONG_GRADE". An already suffixed key is not in the array, so it never gains a
        // second suffix.
        nowSelectedParentItem?.key = finalType
        // A loading dialog is shown for each child request. onSuccess or onError closes it.
        showProgressDialog(false)
        mPresenter?.getDictionaryList(type = arrayListOf(finalType)) //对小学初中高中的特殊类型的对应设置
    }


    /**
     * The type argument is not used. Routing depends only on isGetParentDicData.
     */
    override fun onSuccess(
        data: HashMap<String, ArrayList<DicItemEntity>>?,
        type: String
    ) {
        data?.let { dataMap ->
            if (isGetParentDicData){ //如果是请求的第一层级的数据
                // The flag is cleared before the first child request, so that request's response
                // takes the child branch.
                isGetParentDicData = false

                // The lists of every requested category are merged into one parent column, in the
                // HashMap's iteration order.
                for ((_,value) in dataMap){
                    if (!value.isNullOrEmpty()){
                        layerOfParentDictionaryData.addAll(value)
                    }
                }
                if (layerOfParentDictionaryData.isNotEmpty()){
                    // The first parent is preselected and its children are fetched at once, so the
                    // screen opens with both columns filled.
                    layerOfParentDictionaryData[0].isSelected = true
                    viewBinding?.apply { getAdapterByType<ChooseDictionaryLayerOfParentAdapter>(parentRecyclerview)?.initData(layerOfParentDictionaryData) }
                    //请求第二层级的数据
                    nowSelectedParentItem = layerOfParentDictionaryData[0]
                    getChildDictionaryData(nowSelectedParentItem?.key.replaceNull())
                }else{ //如果得不到对应的选项数据
                    // With no parent entries, nothing is shown and no child request is made.
                    dismissProgressDialog()
                }

            }else{ //请求的是第二层级的数据
                dismissProgressDialog()

                // The response is merged into the cache, but the list shown is the one for the
                // currently selected parent's key. If the user clicked another parent before this
                // response arrived, that lookup can be null.
                layerOfChildDictionaryData.putAll(dataMap)
                //列表未能赋值时结果为null，由下方再次关闭加载框
                viewBinding?.let { getAdapterByType<ChooseDictionaryLayerOfChildAdapter>(it.childRecyclerview) }
                    ?.initData2(layerOfChildDictionaryData[nowSelectedParentItem?.key.replaceNull()])
            }
        } ?: run {
            // A null response only closes the dialog. The flag keeps its value, so a null first
            // response leaves the next response treated as parent data.
            dismissProgressDialog()
        }
    }


    override fun onError(error: String, type: String) {
        // Errors only close the dialog, with no retry. The child column keeps its previous
        // contents.
        dismissProgressDialog()
    }




}
