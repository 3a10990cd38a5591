/*
 * Shows one agreement page: the launching intent supplies the title and an optional asset text,
 * and its type extra picks which H5 page under RequestConstant.h5BaseUrl the SDK WebView loads.
 * initWebView has to run before loadUrl, so that link handling, title updates and the progress bar
 * apply to the first page as well. The agree button returns the type extra to the caller. Every
 * call to finish() first walks back through the WebView history before the activity closes.
 */
package com.alberia.lib_alberia.activity

import android.content.Intent
import android.os.Build
import android.view.View
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.alberia.common.base.BaseActivity
import com.alberia.common.constant.IntentConstants
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.utils.AssetsUtil
import com.alberia.lib_alberia.constant.RequestConstant
import com.alberia.lib_alberia.databinding.ActivityAgreementBinding

class UserAgreementActivity: BaseActivity<ActivityAgreementBinding>() {

    override fun initViewBinding(): ActivityAgreementBinding {
        return ActivityAgreementBinding.inflate(layoutInflater)
    }

    override fun activityOnCreate() {
        super.activityOnCreate()

        viewBinding?.titleView?.setTitleText(intent?.getStringExtra(IntentConstants.TITLE_KEY))

        val name = intent?.getStringExtra(IntentConstants.NAME_KEY)
        // Only a non-empty name extra is read as an asset file, and its text goes into
        // contentTextview; with no name the text view is left unchanged.
        if (name != null && name.isNotNullOrEmpty()){
             val content=AssetsUtil.getAssetsDataString(this,name)
            viewBinding?.contentTextview?.text=content
        }

        viewBinding?.agreeButton?.visibility =View.GONE

        // The type extra maps to a fixed page; for example "privacy" gives h5BaseUrl +
        // "static/files/privacy.html". A missing or unrecognised type gives an empty string, which
        // is still passed to loadUrl.
        val url=when(intent?.getStringExtra(IntentConstants.TYPE_KEY)){
            "agreement"->{
                RequestConstant.h5BaseUrl+"static/files/userRegister.html"
            }
            "privacy"->{
                RequestConstant.h5BaseUrl+"static/files/privacy.html"
            }
            "sdk"->{
                RequestConstant.h5BaseUrl+"static/files/shareList.html"
            }
            "protocolAll"->{
                viewBinding?.agreeButton?.visibility =View.GONE
                RequestConstant.h5BaseUrl+"static/files/agreementList.html"
            }
            else -> {
                // "money" is matched here by reading the extra a second time, which gives the same
                // result as a separate branch would.
                if (intent?.getStringExtra(IntentConstants.TYPE_KEY)=="money"){
                    RequestConstant.h5BaseUrl+"static/files/dangdangCoin.html"
                }  else{
                    ""
                }

            }
        }
        // The clients and settings are set before the load so that the first page already uses
        // them.
        initWebView()
        viewBinding?.mWebView?.loadUrl(url);
    }

    private fun initWebView() {
        // Each navigation is loaded into this same WebView and reported as handled, so every
        // followed link adds to the history that finish() walks back through.
        viewBinding?.mWebView?.webViewClient=object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                url: String?
            ): Boolean {
                webView?.loadUrl(url)
                return true;
            }
        }

         viewBinding?.mWebView?.webChromeClient= object : WebChromeClient() {
            // The page's own title wins. If it is null or empty, the intent's title is restored,
            // and if both are empty the shown title stays as it was.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (title.isNotNullOrEmpty()){
                    viewBinding?.titleView?.setTitleText(title)
                }else if (intent?.getStringExtra(IntentConstants.TITLE_KEY).isNotNullOrEmpty()){
                    viewBinding?.titleView?.setTitleText(intent?.getStringExtra(IntentConstants.TITLE_KEY))
                }

            }
             override fun onProgressChanged(view: WebView?, newProgress: Int) {
                 // At 100 the bar is hidden; any other value shows it at that value, so 40 shows
                 // the bar 40 percent full.
                 if (newProgress == 100) {
                     viewBinding?.progressBar1?.visibility = View.GONE;
                 } else {
                     viewBinding?.progressBar1?.visibility = View.VISIBLE;
                     viewBinding?.progressBar1?.progress = newProgress
                 }
             }
        }
        // The page gets JavaScript and DOM storage, fits the screen width through wide viewport
        // plus overview mode, and bypasses the cache so each open fetches the page again.
        viewBinding?.mWebView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true;
            useWideViewPort = true;
            loadWithOverviewMode = true;
            javaScriptCanOpenWindowsAutomatically = true
            setLightTouchEnabled(true)
            cacheMode = WebSettings.LOAD_NO_CACHE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setAllowUniversalAccessFromFileURLs(false);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 5.0以上开启混合模式加载
                mixedContentMode = 0;
            }
        }
    }

    override fun setListener() {
        // The result carries the same type extra so the caller can tell which agreement was
        // accepted.
        viewBinding?.agreeButton?.setOnClickListener {
            setResult(IntentConstants.RESULT_AGREEMENT_CODE,Intent().putExtra(IntentConstants.TYPE_KEY,intent?.getStringExtra(IntentConstants.TYPE_KEY)))
            finish()
        }
    }

    override fun finish() {
        // Because finish() itself is overridden, every close request, the agree button's included,
        // first pops one WebView history entry. The activity only really closes when there is
        // nothing left to go back to.
        val webView = viewBinding?.mWebView
        if (webView != null && webView.canGoBack()) {
            // 如果可以返回，则返回上一页
            viewBinding?.mWebView?.goBack()
        } else {
            // 如果不能返回，则关闭 Activity
            super.finish()
        }
    }
}
