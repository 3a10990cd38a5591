/*
 * Shows a titled page with optional text from an asset file and a web page chosen by the TYPE_KEY
 * extra, plus an agree button. activityOnCreate reads the extras, sets the title, asset text and
 * agree button visibility, builds the URL, runs initWebView and then loads the page. The
 * WebChromeClient keeps the title and progress bar in step with the page. finish() steps back
 * through WebView history before closing, so back presses and the agree button both go through it.
 * toActivity starts the page for a result with the agree button hidden.
 */
package com.alberia.lib_alberia.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.utils.AssetsUtil
import com.alberia.lib_alberia.constant.RequestConstant
import com.alberia.lib_alberia.databinding.ActivityProtocolBinding

class ProtocolActivity : BaseActivity<ActivityProtocolBinding>() {





    override fun initViewBinding(): ActivityProtocolBinding? {
        return ActivityProtocolBinding.inflate(layoutInflater)
    }

    override fun activityOnCreate() {
        super.activityOnCreate()
        // This is the initial title; onReceivedTitle replaces it once the page reports a non-empty
        // title.
        viewBinding?.titleView?.setTitleText(intent?.getStringExtra(IntentConstants.TITLE_KEY))
        // When NAME_KEY holds a non-empty name, AssetsUtil reads the asset file with that name as
        // a string and shows it in contentTextview.
        intent?.getStringExtra(IntentConstants.NAME_KEY)?.let {
            if (isNotNullOrEmpty(it)) {
                val content = AssetsUtil.getAssetsDataString(this, it)
                viewBinding?.contentTextview?.setText(content)
            }
        }
        // The extra defaults to true, so the agree button stays visible unless the caller passes
        // false explicitly, as toActivity does.
        if(intent?.getBooleanExtra(IntentConstants.BOOLEAN_KEY, true) == false) {
            viewBinding?.agreeButton?.visibility = View.GONE
        }

        // If TYPE_KEY matches none of the four known types, url stays an empty string and loadUrl
        // is still called with it.
        var url = ""
        if (intent?.getStringExtra(IntentConstants.TYPE_KEY) == "agreement") {
            //加载协议
            url = RequestConstant.H5BaseUrl + "static/files/userRegister.html"
        } else if (intent?.getStringExtra(IntentConstants.TYPE_KEY) == "privacy") {
            //加载隐私政策
            url = RequestConstant.H5BaseUrl + "static/files/privacy.html"
        } else if (intent?.getStringExtra(IntentConstants.TYPE_KEY) == "protocolAll") {
            //协议和隐私政策
            viewBinding?.agreeButton?.visibility = View.GONE
            // "protocolAll" hides the agree button regardless of the BOOLEAN_KEY extra.
            url = RequestConstant.H5BaseUrl + "static/files/agreementList.html"
        } else if (intent?.getStringExtra(IntentConstants.TYPE_KEY) == "sdk") {
            //第三方sdk
            url = RequestConstant.H5BaseUrl + "static/files/shareList.html"
        }
        //加载网页
        initWebView()
        // initWebView runs first so the clients and settings already apply to this first load.
        viewBinding?.mWebView?.loadUrl(url)
    }



    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        //链接在当前WebView中打开
        viewBinding?.mWebView?.webViewClient = object : WebViewClient() {
            // Loading the link in the same view and returning true keeps navigation inside this
            // WebView and its back history, which finish() relies on.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                view?.loadUrl(url!!)
                return true
            }
        }

        //处理网页标题和加载进度
        viewBinding?.mWebView?.webChromeClient = object : WebChromeClient() {
            //显示新标题
            override fun onReceivedTitle(
                view: WebView?,
                title: String?
            ) {
                super.onReceivedTitle(view, title)
                // A non-empty page title wins; otherwise the TITLE_KEY extra is used if it is
                // non-empty; if not, the current title is left as it is.
                if (isNotNullOrEmpty(title)) {
                    viewBinding?.titleView?.setTitleText(title)
                } else {
                    if(isNotNullOrEmpty(intent?.getStringExtra(IntentConstants.TITLE_KEY))) {
                        viewBinding?.titleView?.setTitleText(intent?.getStringExtra(
                            IntentConstants.TITLE_KEY))
                    }
                }
            }
            //显示新进度
            override fun onProgressChanged(
                view: WebView?,
                newProgress: Int
            ) {
                // For example, progress 40 shows the bar at 40; only 100 hides it, and any later
                // value below 100 shows it again.
                if (newProgress == 100) {
                    viewBinding?.progressBar1?.visibility = View.GONE
                } else {
                    viewBinding?.progressBar1?.visibility = View.VISIBLE
                    viewBinding?.progressBar1?.progress = newProgress
                }
            }
        }


        val settings: WebSettings? = viewBinding?.mWebView?.settings
        //启用JS脚本
        settings?.javaScriptEnabled = true

        //启用DOM存储
        settings?.domStorageEnabled = true

        //如果WebView中有一个html的meta标签，那么当这个属性为true时，就会以meta中标签的宽度来显示整个网页。否则网页总是以100%宽度来显示。
        settings?.useWideViewPort = true

        //缩放内容以适应屏幕宽度
        settings?.loadWithOverviewMode = true

        //设置JS支持窗口打开
        settings?.javaScriptCanOpenWindowsAutomatically = true

        settings?.lightTouchEnabled = true

        // With LOAD_NO_CACHE the WebView skips its cache and loads every page from the network.
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE

        // File access is off, and on API 16+ file URLs also cannot reach other files or origins.
        settings?.allowFileAccess = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings?.allowUniversalAccessFromFileURLs = false
            settings?.allowFileAccessFromFileURLs = false
        }
        //5.0以上，混合内容采用兼容模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }


    override fun setListener() {
        viewBinding?.agreeButton?.setOnClickListener {
            // The result carries back the same TYPE_KEY so the caller can tell which document was
            // agreed to. If the WebView has back history, the finish() call below only navigates
            // back and the activity stays open.
            setResult(IntentConstants.RESULT_AGREEMENT_CODE, Intent().putExtra(IntentConstants.TYPE_KEY, intent?.getStringExtra(IntentConstants.TYPE_KEY)))
            finish()
        }
    }


    override fun finish() {
        // The activity closes only when the WebView has no previous page; until then each finish()
        // call moves back one page.
        if (viewBinding?.mWebView != null && viewBinding?.mWebView?.canGoBack() == true) {
            viewBinding?.mWebView?.goBack()
        } else {
            super.finish()
        }
    }

    companion object {
        /**
         * Passes BOOLEAN_KEY false, so the agree button is hidden, and starts the activity for a
         * result with request code 1000.
         */
        fun toActivity(activity: Activity, fileName: String, title: String, type: String) {
            val intent = Intent(activity, ProtocolActivity::class.java)
                .putExtra(IntentConstants.NAME_KEY, fileName)
                .putExtra(IntentConstants.TITLE_KEY, title)
                .putExtra(IntentConstants.TYPE_KEY, type)
                .putExtra(IntentConstants.BOOLEAN_KEY, false)
            activity.startActivityForResult(intent, 1000)
        }
    }

}
