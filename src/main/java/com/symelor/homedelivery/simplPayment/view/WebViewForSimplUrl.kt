/*
 * Hosts a payment page in a WebView and returns its outcome to the calling activity. onCreate
 * calls repository.inject, sets the layout, loads the URL from the launch extras and starts
 * observing the view model. The WebView client reports backend requests to the view model through
 * onPageLoaded. Each Success result either finishes with the token and amount, or finishes as
 * cancelled on the second or later result without a token.
 */
package com.symelor.homedelivery.simplPayment.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.symelor.sharedui.activities.base.BaseActivity
import unnamed.Resource
import unnamed.ResourceIds
import unnamed.ServiceLocator
import unnamed.SimplExtras
import unnamed.SimplViewModel
import unnamed.SimplViewModelFactory
import unnamed.WebViewBinding
import unnamed.show

class WebViewForSimplUrl : BaseActivity() {
    override val screenName: String = WebViewForSimplUrl::class.java.simpleName
    private val binding by lazy { WebViewBinding.inflate(layoutInflater) }
    override val layoutResId: Int get() = ResourceIds.webViewSimplUrl
    private val extras by lazy { SimplExtras(intent.extras) }
    lateinit var vmFactory: SimplViewModelFactory
    /**
     * vmFactory is lateinit, so it must be assigned before viewModel is first read, or the access
     * throws.
     */
    private val viewModel by viewModels<SimplViewModel> { vmFactory }
    private val repository by lazy { ServiceLocator.instance.provideSimplRepository() }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webSettings: WebSettings = binding.webView.settings
        // The payment page needs JavaScript and DOM storage enabled.
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {
                // A request to the backend means the payment flow has returned
                if (url?.contains("homedeliverybackend") == true) awaitingResult =
                    true;
                // The flag is set and cleared in the same call, so onPageLoaded runs once for each
                // loaded resource whose URL contains the backend marker. Other resources leave the
                // flag false.
                if (awaitingResult) {
                    awaitingResult = false
                    viewModel.onPageLoaded()
                }
                super.onLoadResource(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The WebView is shown only after a page finishes loading.
                binding.webView.show()
            }

            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler?, error: SslError?
            ) {
                // The load is cancelled instead of proceeding, and the dialog tells the user why.
                handler?.cancel()
                val builder = AlertDialog.Builder(context)
                // A null error or an unlisted code falls through to the generic message.
                val message: String = when (error?.primaryError) {
                    SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch."
                    SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
                    SslError.SSL_EXPIRED -> "The certificate has expired."
                    SslError.SSL_NOTYET -> "The certificate is not yet valid."
                    SslError.SSL_DATE_INVALID -> "The date of the certificate is invalid"
                    else -> "A generic error occurred"
                }
                builder.setTitle("SSL Certificate Error")
                builder.setMessage(message)
                // The button does nothing beyond dismissing the dialog.
                builder.setNegativeButton("Cancel") { _DialogInterface, _Int -> }
                val dialog = builder.create()
                dialog.show()
            }
        }
        binding.webView.loadUrl(extras.url)
    }

    /**
     * Only onLoadResource reads and writes this flag.
     */
    var awaitingResult = false
    private fun observeViewModel() {
        viewModel.result.observe(this, Observer { dw ->
            when (dw) {
                is Resource.Loading -> Unit
                is Resource.Success -> {
                    // Counts every Success result, whether or not it has a token.
                    resultCount++
                    if (dw.data.token().orEmpty().isNotEmpty()) {
                        destroyMe(
                            result = Intent().putExtra(
                                "key_rc_simpl_token", dw.data.token()
                            ).putExtra(
                                "key_rc_simpl_amt_paise", dw.data.amountPaise()
                            )
                        )
                    } else if (resultCount > 1) destroyMe(
                        resultCode = RESULT_CANCELED,
                    )
                }

                is Resource.Error -> handleError(dw.error)
            }
        })
    }

    private var resultCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before anything reads viewModel.
        repository.inject(this)
        super.onCreate(savedInstanceState)
        val view = binding.root
        setContentView(view)
        setupWebView()
        observeViewModel()
    }
}
