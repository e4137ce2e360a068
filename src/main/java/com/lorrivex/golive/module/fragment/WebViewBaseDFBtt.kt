/*
 * Hosts an H5 page in a WebView inside a BaseDFBtt dialog. onCreate reads url, h5Type and webType
 * from the arguments, takes an optional aspectRatio from the URL's query, and appends useridx and
 * token from SubBean. onViewCreated then configures the WebView, registers a JsInjection bridge
 * named android, and loads the rebuilt URL. Bridge callbacks can resize the view or dismiss the
 * dialog, and non-http links are handed to other apps. WebViewBottomDFBtt and WebViewDFBtt add
 * window placement in onStart.
 */
package com.lorrivex.golive.module.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.databinding.WebViewDfBinding
import com.lorrivex.golive.module.js.JsInjection
import com.lorrivex.golive.module.js.JsInjectionCallback
import com.lorrivex.golive.root.app.App
import app.util.DensityUtil
import app.util.UrlUtils
import okhttp3.HttpUrl.Companion.toHttpUrl

@SuppressLint("SetJavaScriptEnabled")
open class WebViewBaseDFBtt : BaseDFBtt() {
    private var url: String? = null
    private var h5Type = -1
    protected lateinit var binding: WebViewDfBinding
    /**
     * Fraction of screen height used for the WebView; 0 keeps the height given in the layout.
     */
    private var aspectRatio = 0f
    /**
     * 0 gives the WebView a transparent background.
     */
    private var webType = 0
    private var jsInjection: JsInjection? = null

    /**
     * Sets the WebView height to screen height times ratio and the width to match parent. It posts
     * to the UI thread so callers such as the JS bridge callback can use it; for example, ratio
     * 0.6 on a 2000 px screen gives 1200 px. It returns without change once no activity is
     * attached.
     */
    fun resizeByRatio(ratio: Float) {
        val activity = activity ?: return

        activity.runOnUiThread {
            val webview = binding.webView
            val webviewParams = webview.layoutParams
            webviewParams.height = (DensityUtil.getScreenHeight(activity) * ratio).toInt()
            webviewParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            webview.layoutParams = webviewParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = requireArguments().getString("url")
        h5Type = requireArguments().getInt("h5Type")
        webType = requireArguments().getInt("webType")
        // Reads aspectRatio from the URL's own query, so ?aspectRatio=0.75 gives 0.75. A URL
        // toHttpUrl rejects, a missing parameter (the !! throws) or a non-numeric value each fall
        // to the catch and leave the ratio at 0.
        try {
            url?.let {
                setAspectRatio(it.toHttpUrl().queryParameter("aspectRatio")?.toFloat()!!)
            }
        } catch (e: Exception) {
            aspectRatio = 0f
        }

        // Credentials are appended after the ratio has been parsed, and the rebuilt string
        // replaces url for loading.
        val uri = Uri.parse(url).buildUpon()
            .appendQueryParameter("useridx", SubBean.get().idx.toString())
            .appendQueryParameter("token", SubBean.get().webToken).build()
        url = uri.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container; the cast requires web_view_df to be a
        // data-binding layout that generates WebViewDfBinding.
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.web_view_df, container, false
        )
        binding = view as WebViewDfBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = binding.webView
        if (webType == 0){
            webView.setBackgroundColor(Color.TRANSPARENT)
        }

        // Applies only a nonzero ratio, whether it came from the URL or from a subclass via
        // setAspectRatio.
        if (aspectRatio != 0f) {
            resizeByRatio(aspectRatio)
        }

        // Page scripts reach this bridge as window.android.
        jsInjection = JsInjection(requireActivity())
        webView.addJavascriptInterface(jsInjection!!, "android")

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // Bypasses the HTTP cache, so every load fetches from the network.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        // The mixed-content setting needs API 21; compatibility mode lets an https page load some
        // http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        val appInstance = App.getInstance()
        webSettings.userAgentString = UrlUtils.getUserAgent(appInstance, webSettings)

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (activity == null) {
                    return false
                }
                if (!url.startsWith("http")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    val packageManager = appInstance.packageManager
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                        dismiss()
                    }
                    return true
                } else {
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        webView.loadUrl(url!!)

        // dismissAllowingStateLoss lets a back or close from the page dismiss the dialog even
        // after state is saved; aspectRatio resizes the view, and the other callbacks do nothing
        // here.
        jsInjection!!.setListener(object : JsInjectionCallback {
            override fun aspectRatio(ratio: Float) = resizeByRatio(ratio)

            override fun back() = dismissAllowingStateLoss()

            override fun close() = dismissAllowingStateLoss()

            override fun share() {}

            override fun openSendGift() {}

            override fun openview(url: String?) {}

            override fun closeview(type: Int) {}
        })
    }

    /**
     * Protected so subclasses can set a ratio, which onViewCreated applies when it is nonzero.
     */
    protected fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
    }
}
