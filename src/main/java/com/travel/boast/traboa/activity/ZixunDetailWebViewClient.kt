/*
 * Stops the detail WebView from following links by reporting every navigation request as handled.
 */
package com.travel.boast.traboa.activity

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ZixunDetailWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return true
    }

}
