/*
 * Shows a single URL, passed in the intent extras, inside a WebView with JavaScript and DOM
 * storage turned on. onCreate inflates the layout, injects the view-model factory, sets the title
 * when one is given, and then configures and loads the page. The progress bar is hidden once a
 * page finishes loading. Links starting with tel are handed to the dialer. The back button walks
 * back through the web history before it leaves the activity.
 */
package com.symelor.genericwebview.webviewcontainer.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import javax.inject.Inject
import app.webview.WebViewContainer
import app.ui.base.BaseActivity
import app.ui.util.gone
import app.ui.util.visible
import app.webview.databinding.WebViewContainerBinding
import app.webview.routes.WebViewComponentHolder
import webview.viewmodel.WebViewViewModel
import webview.viewmodel.WebViewViewModelFactory

class WebViewContainerActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: WebViewViewModelFactory

    private val injector by lazy { WebViewComponentHolder.obtainComponent() }
    override val screenName: String = "GenericWebViewActivity"

    private val binding by lazy { WebViewContainerBinding.inflate(layoutInflater) }

    private val viewModel: WebViewViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Built lazily from the extras, so the intent is read only when onCreate first touches it.
     */
    private val intentArgs by lazy {
        WebViewContainer(intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        injector.inject(this@WebViewContainerActivity)
        if (intentArgs.title.isNotBlank()) {
            setScreenTitle(intentArgs.title)
        }

        configureWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progressBar.gone()
                    binding.webView.visible()

                    // Hand phone links to the dialer and leave the link page
                    if (url != null && url.startsWith("tel")) {
                        startActivity(Intent(Intent.ACTION_DIAL).apply {
                            setData(Uri.parse(url))
                        })
                        // Going back removes the tel page from history; when there is no earlier
                        // page, the start URL is reloaded instead.
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack()
                        } else {
                            binding.webView.loadUrl(intentArgs.url)
                        }
                    }
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // Cancelling stops loading any page whose certificate fails, rather than
                    // letting it proceed.
                    handler?.cancel()
                }
            }
        }
        binding.webView.loadUrl(intentArgs.url)
    }

    override fun onBackPressed() {
        val webViewBackStack = binding.webView.copyBackForwardList()
        // An index above 0 means an earlier page exists: for example, index 2 goes back to page 1.
        // At index 0 the call falls through and closes the activity.
        if (webViewBackStack.currentIndex > 0) binding.webView.goBack()
        else super.onBackPressed()
    }
}
