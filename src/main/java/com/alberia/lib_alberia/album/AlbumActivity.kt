/*
 * An abstract screen with a three-tab radio group, each tab tied to one album fragment that
 * subclasses supply along with the title and the add action. initViewBinding must run first: it
 * fills the three lateinit fragment fields that getData, the listeners and onActivityResult all
 * read. currType records which fragment (1 to 3) is showing. It decides which fragment the edit
 * button toggles, and it is passed to the add action. A refresh result's TYPE_KEY extra, not
 * currType, picks which fragment reloads.
 */
package com.alberia.lib_alberia.album

import android.content.Intent
import android.view.View
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.isTeacher
import com.alberia.common.extensions.replace
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.databinding.ActivityOrgAlbumBinding
import com.alberia.lib_alberia.mvp.v.NormalViewInterface

abstract class AlbumActivity : BaseActivity<ActivityOrgAlbumBinding>() {

    /**
     * Stays 0 until getData sets it to 1, then follows the shown fragment as 1, 2 or 3; while it
     * is 0 the edit button does nothing and toAddActivity receives 0.
     */
    var currType = 0

    lateinit var mAlbumFragment1: AlbumFragment
    lateinit var mAlbumFragment2: AlbumFragment
    lateinit var mAlbumFragment3: AlbumFragment

    override fun initViewBinding(): ActivityOrgAlbumBinding {
        val viewBinding = ActivityOrgAlbumBinding.inflate(layoutInflater)
        viewBinding.radio1.isChecked = true
        viewBinding.titleView.setTitleText(getTitleText())
        // getAllFragments must return at least three fragments or this indexing throws; only the
        // first three are used, and each index comes from a separate call.
        mAlbumFragment1=getAllFragments()[0]
        mAlbumFragment2=getAllFragments()[1]
        mAlbumFragment3=getAllFragments()[2]
        viewBinding.radio1.text=mAlbumFragment1.getSubTitle()
        viewBinding.radio2.text=mAlbumFragment2.getSubTitle()
        viewBinding.radio3.text=mAlbumFragment3.getSubTitle()
        // Each fragment gets its own container, so all three are placed at once and only
        // visibility, set through setAllGone, decides which one is seen.
        replace(supportFragmentManager, R.id.mLlContent1, mAlbumFragment1)
        replace(supportFragmentManager, R.id.mLlContent2, mAlbumFragment2)
        replace(supportFragmentManager, R.id.mLlContent3, mAlbumFragment3)
        // Teachers and other users get different background drawables on the same four views.
        if (isTeacher(this)) {
            viewBinding.radio1.setBackgroundResource(R.drawable.selector_checked_corner_max_7330df_eeeeee_bg)
            viewBinding.radio2.setBackgroundResource(R.drawable.selector_checked_corner_max_7330df_eeeeee_bg)
            viewBinding.radio3.setBackgroundResource(R.drawable.selector_checked_corner_max_7330df_eeeeee_bg)
            viewBinding.plusSignView.setBackgroundResource(R.drawable.shape_circle_7330df_bg)
        } else {
            viewBinding.radio1.setBackgroundResource(R.drawable.selector_checked_corner_max_7330df_eeeeee_bg2)
            viewBinding.radio2.setBackgroundResource(R.drawable.selector_checked_corner_max_7330df_eeeeee_bg2)
            viewBinding.radio3.setBackgroundResource(R.drawable.selector_checked_corner_max_7330df_eeeeee_bg2)
            viewBinding.plusSignView.setBackgroundResource(R.drawable.shape_circle_7330df_bg2)
        }
        return viewBinding
    }

    abstract fun getAllFragments(): ArrayList<AlbumFragment>
    abstract fun getTitleText(): String
    abstract fun toAddActivity(activity: AlbumActivity, currType: Int)

    /**
     * Unlike the tab listener, this shows fragment 1 before its data arrives and passes no
     * callback. radio1 was checked before the listener was set, so no listener call happens here.
     */
    override fun getData() {
        super.getData()
        setAllGone()
        mAlbumFragment1.view?.visibility = View.VISIBLE
        currType = 1
        mAlbumFragment1.requestData(null)
    }

    override fun setListener() {
        // With no binding, none of the listeners below are attached.
        getViewBinding()?.let { viewBinding ->
            viewBinding.radiogroup.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == R.id.radio1) {
                    // The switch happens only in onSuccess; onError is empty, so after a failed
                    // load the previous fragment stays visible and currType keeps its old value.
                    mAlbumFragment1.requestData(object : NormalViewInterface<Any> {
                        override fun onSuccess(data: Any?, type: String) {
                            setAllGone()
                            mAlbumFragment1.view?.visibility = View.VISIBLE
                            currType = 1
                            // The label is read from this fragment's own isDel, so each tab keeps
                            // its own edit state: "保存" while isDel is true, "编辑" otherwise.
                            viewBinding.editView.text = if (mAlbumFragment1.isDel) "保存" else "编辑"
                            mAlbumFragment1.setDel()
                        }

                        override fun onError(error: String, type: String) {}
                    })
                } else if (checkedId == R.id.radio2) {
                    mAlbumFragment2.requestData(object : NormalViewInterface<Any> {
                        override fun onSuccess(data: Any?, type: String) {
                            setAllGone()
                            mAlbumFragment2.view?.visibility = View.VISIBLE
                            currType = 2
                            viewBinding.editView.text = if (mAlbumFragment2.isDel) "保存" else "编辑"
                            mAlbumFragment2.setDel()
                        }

                        override fun onError(error: String, type: String) {}
                    })
                } else if (checkedId == R.id.radio3) {
                    mAlbumFragment3.requestData(object : NormalViewInterface<Any> {
                        override fun onSuccess(data: Any?, type: String) {
                            setAllGone()
                            mAlbumFragment3.view?.visibility = View.VISIBLE
                            currType = 3
                            viewBinding.editView.text = if (mAlbumFragment3.isDel) "保存" else "编辑"
                            mAlbumFragment3.setDel()
                        }

                        override fun onError(error: String, type: String) {}
                    })
                }
            }
            // Passes currType so the add screen is told which of the three tabs was showing.
            viewBinding.plusSignView.setOnClickListener {
                toAddActivity(this, currType)
            }
            // Toggles isDel on the fragment named by currType. For example, with tab 2 showing and
            // isDel false, a tap sets it true, shows "保存" and then calls setDel on fragment 2.
            viewBinding.editView.setOnClickListener {
                if (currType == 1) {
                    if (mAlbumFragment1.isDel) {
                        mAlbumFragment1.isDel = false
                        viewBinding.editView.text = "编辑"
                    } else {
                        mAlbumFragment1.isDel = true
                        viewBinding.editView.text = "保存"
                    }
                    mAlbumFragment1.setDel()
                } else if (currType == 2) {
                    if (mAlbumFragment2.isDel) {
                        mAlbumFragment2.isDel = false
                        viewBinding.editView.text = "编辑"
                    } else {
                        mAlbumFragment2.isDel = true
                        viewBinding.editView.text = "保存"
                    }
                    mAlbumFragment2.setDel()
                } else if (currType == 3) {
                    if (mAlbumFragment3.isDel) {
                        mAlbumFragment3.isDel = false
                        viewBinding.editView.text = "编辑"
                    } else {
                        mAlbumFragment3.isDel = true
                        viewBinding.editView.text = "保存"
                    }
                    mAlbumFragment3.setDel()
                }
            }
        }
    }

    /**
     * A fragment whose view is not yet created has a null view, so the safe call skips it.
     */
    private fun setAllGone() {
        mAlbumFragment1.view?.visibility = View.GONE
        mAlbumFragment2.view?.visibility = View.GONE
        mAlbumFragment3.view?.visibility = View.GONE
    }

    /**
     * Only a REQUEST_NORMAL_CODE request answered with RESPONSE_REFRESH_CODE triggers a reload.
     * TYPE_KEY picks the fragment, so 2 refreshes mAlbumFragment2. A missing extra gives -1 and a
     * null intent gives null, and neither matches any branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IntentConstants.REQUEST_NORMAL_CODE && resultCode == IntentConstants.RESPONSE_REFRESH_CODE) {
            when (data?.getIntExtra(IntentConstants.TYPE_KEY, -1)) {
                1 -> mAlbumFragment1.onRefresh()
                2 -> mAlbumFragment2.onRefresh()
                3 -> mAlbumFragment3.onRefresh()
            }
        }
    }
}
