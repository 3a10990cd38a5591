/*
 * Shows a bottom-sheet tip popup whose title, illustration, body text, note and buttons are chosen
 * by the currType string passed in at construction. The popup framework inflates the layout named
 * by getImplLayoutId. onCreate then binds the views, fills them through setViewData and wires the
 * three buttons. Only the OK button reports back: it passes currType to callBack before
 * dismissing, so one callback can tell which tip was confirmed, while cancel and close just
 * dismiss. getMaxHeight caps the sheet at sixty percent of the screen height.
 */
package com.alberia.lib_alberia.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.alberia.common.extensions.singleClikcListener
import com.alberia.lib_alberia.R

/**
 * currType is read only inside setViewData, which runs from onCreate, so changing it afterwards
 * does not restyle views already filled. The default empty string matches no branch and leaves the
 * views as the layout inflated them.
 */
class BottomDialogSimpleTip(
    context:Context,
    var currType:String="",
    var callBack:(String)->Unit
):BottomPopupView(context) {

    /**
     * setViewData compares currType against these string values, so a caller must pass one of them
     * exactly. TIP_ORG_PERSON_INFO's value is TIP_ORG_FILL_INFO, not its own name, so matching
     * goes by the value.
     */
    companion object{
        const val TIP_TEACHER_WANT = "TIP_TEACHER_WANT" //求职者设置求职意向，弹窗提示
        const val TIP_TEACHER_LESSON_AUTH = "TIP_TEACHER_LESSON_AUTH" //教师端，投递课单资质认证，弹窗提示
        const val TIP_TEACHER_POS_AUTH = "TIP_TEACHER_POS_AUTH" //教师端，投递职位，对应的个人资质认证，弹窗提示
        const val TIP_ORG_PERSON_INFO = "TIP_ORG_FILL_INFO" //招聘者，个人信息，弹窗提示
        const val TIP_ORG_AUTH = "TIP_ORG_AUTH" //招聘者，企业认证，弹窗提示
        const val TIP_ORG_POS_AUTH = "TIP_ORG_POS_AUTH" //招聘者，职位管理->弹窗引导进行企业认证
        const val TIP_ORG_LESSON_AUTH = "TIP_ORG_LESSON_AUTH" //招聘者，课单管理->弹窗引导进行企业认证
        const val TIP_ORG_POS_PUB = "TIP_ORG_POS_PUB" //招聘者，发布职位引导类，弹窗提示
        const val TIP_ORG_LESSON_PUB = "TIP_ORG_LESSON_PUB" //招聘者，发布课单引导类，弹窗提示
    }
    /**
     * These view references stay null until onCreate looks them up, and each use of them below
     * goes through a safe call.
     */
    var mIvClose:ImageView? = null
    var mTitleTip: TextView? = null //标题文案
    var mIvContent: ImageView? = null //图片Content
    var mTvContent: TextView? = null
    var mTvContentTip: TextView? = null
    var mTvCancel: TextView? = null
    var mTvOk: TextView? = null

    /**
     * Names the layout the popup framework inflates before onCreate; it must contain every id
     * looked up there.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_simple_tip_view
    }

    override fun onCreate() {
        super.onCreate()
        // Binding must come before setViewData and the listeners, since both act on the fields
        // found here.
        mIvClose = findViewById(R.id.mIvClose)
        mTitleTip = findViewById(R.id.mTitleTip)
        mIvContent = findViewById(R.id.mIvContent)
        mTvContentTip = findViewById(R.id.mTvContentTip)
        mTvContent = findViewById(R.id.mTvContent)
        mTvCancel = findViewById(R.id.mTvCancel)
        mTvOk = findViewById(R.id.mTvOk)
        setViewData()
        // Confirm runs callBack with the current type first and dismisses afterwards, so the
        // callback executes while the popup is still showing.
        mTvOk?.singleClikcListener {
            callBack(currType)
            dismiss()
        }
        // Cancel and the close icon dismiss without calling callBack, so the caller gets no notice
        // when the user declines.
        mTvCancel?.singleClikcListener {
            dismiss()
        }

        mIvClose?.singleClikcListener {
            dismiss()
        }
    }

    /**
     * Each branch sets visibility, text and sometimes a bottom margin on the bound views for one
     * tip type. Teacher tips give OK the login_bg background and recruiter tips give it
     * login_org_bg. Margins are given in dp and turned into pixels by ConvertUtils.dp2px, so 30f
     * becomes 90 px on a screen of density 3.0.
     */
    private fun setViewData() {
        when(currType){
            TIP_TEACHER_WANT->{//求职者设置求职意向，弹窗提示
               mTitleTip?.visibility = View.VISIBLE
               mTitleTip?.text = "您尚未设置求职意向，添加多个求职意向，平台会根据您设置的，为您推荐更多精准高薪工作机会"
               mIvContent?.visibility = View.VISIBLE
               mIvContent?.setImageResource(R.drawable.tip_teacher_want)
                (mIvContent?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = ConvertUtils.dp2px(30f)
               mTvContent?.visibility = View.GONE
               mTvContent?.text = ""
               mTvContentTip?.visibility = View.GONE
               mTvContentTip?.text = ""
               mTvCancel?.visibility = View.VISIBLE
               mTvCancel?.text = "稍后设置"
               mTvOk?.visibility = View.VISIBLE
               mTvOk?.setBackgroundResource(R.drawable.login_bg)
               mTvOk?.text = "立即设置"
            }
            TIP_TEACHER_LESSON_AUTH->{//教师端，投递课单资质认证，弹窗提示
                mTitleTip?.visibility = View.GONE
                mTitleTip?.text = ""
                mIvContent?.visibility = View.VISIBLE
                mIvContent?.setImageResource(R.drawable.tip_teacher_auth)
                (mIvContent?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = ConvertUtils.dp2px(5f)
                mTvContent?.visibility = View.VISIBLE
                mTvContent?.text = "您尚未完成个人资质认证,通过资质认证，获得平台认证标识，更容易获得企业好感"
                (mTvContent?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = ConvertUtils.dp2px(65f)
                mTvContentTip?.visibility = View.GONE
                mTvCancel?.visibility = View.VISIBLE
                mTvCancel?.text = "稍后认证"
                mTvOk?.visibility = View.VISIBLE
                mTvOk?.setBackgroundResource(R.drawable.login_bg)
                mTvOk?.text = "立即认证"
            }
            // Same image, text and labels as TIP_TEACHER_LESSON_AUTH; only the type string handed
            // to callBack differs.
            TIP_TEACHER_POS_AUTH->{//教师端，投递职位，对应的个人资质认证，弹窗提示
                mTitleTip?.visibility = View.GONE
                mTitleTip?.text = ""
                mIvContent?.visibility = View.VISIBLE
                mIvContent?.setImageResource(R.drawable.tip_teacher_auth)
                (mIvContent?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = ConvertUtils.dp2px(5f)
                mTvContent?.visibility = View.VISIBLE
                mTvContent?.text = "您尚未完成个人资质认证,通过资质认证，获得平台认证标识，更容易获得企业好感"
                (mTvContent?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = ConvertUtils.dp2px(65f)
                mTvContentTip?.visibility = View.GONE
                mTvCancel?.visibility = View.VISIBLE
                mTvCancel?.text = "稍后认证"
                mTvOk?.visibility = View.VISIBLE
                mTvOk?.setBackgroundResource(R.drawable.login_bg)
                mTvOk?.text = "立即认证"

            }
            // This branch shows both the body text and the extra note, and the 45 dp margin under
            // the note forms the last gap. Cancel is hidden, which leaves OK and the close icon as
            // the only ways out. The image margin is not set here.
            TIP_ORG_PERSON_INFO->{//招聘者，个人信息，弹窗提示
                mTitleTip?.visibility = View.GONE
                mTitleTip?.text = ""
                mIvContent?.visibility = View.VISIBLE
                mIvContent?.setImageResource(R.drawable.tip_org_fill_person)
                mTvContent?.visibility = View.VISIBLE
                mTvContent?.text = "您尚未设置个人信息资料，完善招聘者个人信息，求职者在查看发布的职位或课单时，方便与您沟通。"
                mTvContentTip?.visibility = View.VISIBLE
                mTvContentTip?.text = "设置个人邮箱，以便用于接收求职者发送的附件简历。"
                (mTvContentTip?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = ConvertUtils.dp2px(45f)
                mTvCancel?.visibility = View.GONE
                mTvCancel?.text = ""
                mTvOk?.visibility = View.VISIBLE
                mTvOk?.setBackgroundResource(R.drawable.login_org_bg)
                mTvOk?.text = "去设置"
            }
            // Cancel is hidden here as well, so the user can only confirm or close. The 65 dp gap
            // below the body text matches the teacher auth tips.
            TIP_ORG_AUTH->{//招聘者，企业认证，弹窗提示
                mTitleTip?.visibility = View.GONE
                mTitleTip?.text = ""
                mIvContent?.visibility = View.VISIBLE
                mIvContent?.setImageResource(R.drawable.tip_org_auth_org)
                (mTvContent?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = ConvertUtils.dp2px(65f)
                mTvContent?.visibility = View.VISIBLE
                mTvContent?.text = "您所在企业尚未完成资质认证，资质认证后，您才可以发布职位或课单"
                mTvContentTip?.visibility = View.GONE
                mTvContentTip?.text = ""
                mTvCancel?.visibility = View.GONE
                mTvCancel?.text = ""
                mTvOk?.visibility = View.VISIBLE
                mTvOk?.setBackgroundResource(R.drawable.login_org_bg)
                mTvOk?.text = "去认证"
            }
            // The position and lesson variants share the second auth illustration and both keep a
            // cancel button. They differ only in the text naming what can be published.
            TIP_ORG_POS_AUTH->{//招聘者，职位管理->弹窗引导进行企业认证
                mTitleTip?.visibility = View.GONE
                mTitleTip?.text = ""
                mIvContent?.visibility = View.VISIBLE
                mIvContent?.setImageResource(R.drawable.tip_org_auth_org2)
                (mTvContent?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = ConvertUtils.dp2px(65f)
                mTvContent?.visibility = View.VISIBLE
                mTvContent?.text = "您所在企业尚未完成资质认证，资质认证后，您才可以发布职位。"
                mTvContentTip?.visibility = View.GONE
                mTvContentTip?.text = ""
                mTvCancel?.visibility = View.VISIBLE
                mTvCancel?.text = "稍后认证"
                mTvOk?.visibility = View.VISIBLE
                mTvOk?.setBackgroundResource(R.drawable.login_org_bg)
                mTvOk?.text = "立即认证"
            }
            TIP_ORG_LESSON_AUTH->{//招聘者，课单管理->弹窗引导进行企业认证
                mTitleTip?.visibility = View.GONE
                mTitleTip?.text = ""
                mIvContent?.visibility = View.VISIBLE
                mIvContent?.setImageResource(R.drawable.tip_org_auth_org2)
                (mTvContent?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = ConvertUtils.dp2px(65f)
                mTvContent?.visibility = View.VISIBLE
                mTvContent?.text = "您所在企业尚未完成资质认证，资质认证后，您才可以发布课单。"
                mTvContentTip?.visibility = View.GONE
                mTvContentTip?.text = ""
                mTvCancel?.visibility = View.VISIBLE
                mTvCancel?.text = "稍后认证"
                mTvOk?.visibility = View.VISIBLE
                mTvOk?.setBackgroundResource(R.drawable.login_org_bg)
                mTvOk?.text = "立即认证"
            }
            // The publishing prompts reuse the TIP_TEACHER_WANT arrangement: a visible title, the
            // image with a 30 dp margin and the body hidden, but with the recruiter background on
            // OK.
            TIP_ORG_POS_PUB->{//招聘者，发布职位引导类，弹窗提示
                    mTitleTip?.visibility = View.VISIBLE
                    mTitleTip?.text = "您尚未发布职位，发布招聘需求，平台会根据您的需求，为您推荐适合的人才"
                    mIvContent?.visibility = View.VISIBLE
                    mIvContent?.setImageResource(R.drawable.tip_org_pub_pos)
                    (mIvContent?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = ConvertUtils.dp2px(30f)
                    mTvContent?.visibility = View.GONE
                    mTvContent?.text = ""
                    mTvContentTip?.visibility = View.GONE
                    mTvContentTip?.text = ""
                    mTvCancel?.visibility = View.VISIBLE
                    mTvCancel?.text = "稍后设置"
                    mTvOk?.visibility = View.VISIBLE
                    mTvOk?.setBackgroundResource(R.drawable.login_org_bg)
                    mTvOk?.text = "立即发布"
            }
            // Same as TIP_ORG_POS_PUB apart from the title text and illustration, which refer to
            // lessons instead of positions.
            TIP_ORG_LESSON_PUB->{//招聘者，发布课单引导类，弹窗提示
                mTitleTip?.visibility = View.VISIBLE
                mTitleTip?.text = "您尚未发布课单，发布课单需求，平台会根据您的需求，为您推荐适合的师资人才"
                mIvContent?.visibility = View.VISIBLE
                mIvContent?.setImageResource(R.drawable.tip_org_pub_lesson)
                (mIvContent?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = ConvertUtils.dp2px(30f)
                mTvContent?.visibility = View.GONE
                mTvContent?.text = ""
                mTvContentTip?.visibility = View.GONE
                mTvContentTip?.text = ""
                mTvCancel?.visibility = View.VISIBLE
                mTvCancel?.text = "稍后设置"
                mTvOk?.visibility = View.VISIBLE
                mTvOk?.setBackgroundResource(R.drawable.login_org_bg)
                mTvOk?.text = "立即发布"
            }
        }
    }

    /**
     * Multiplies XPopupUtils.getScreenHeight by 0.6 and truncates to Int, so a screen 2000 px tall
     * gives a 1200 px cap. Content beyond that height is limited by the popup framework rather
     * than by this class.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.6f).toInt()
    }
}
