/*
 * Shows one article from the intent's "title" and "content" extras. formatHtml rewrites the HTML
 * and loads it into a ProgressWebView with no base URL, and ZixunDetailWebViewClient stops its
 * links from opening. formatHtml parses with Jsoup, makes images full width, cuts the text at
 * either of two marker phrases and turns a and u tags into p. Views come through an id-keyed lazy
 * cache.
 */
package com.travel.boast.traboa.activity

import android.view.View
import android.widget.FrameLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.travel.boast.traboa.ViewIds
import com.travel.boast.traboa.base.BaseActivity
import com.travel.boast.traboa.view.ProgressWebView
import org.jsoup.Jsoup
import xie.borou.ctlx.R
import java.util.HashMap

class ZixunDetailActivity : BaseActivity() {

    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutId(): Int = R.layout.activity_zixun_detail

    override fun initView() {
        val title = intent.getStringExtra("title")
        val topBar = getCachedView(ViewIds.topBarDetail) as QMUITopBarLayout
        topBar.setTitle(title)
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // Because of the !!, a missing content extra throws here before anything loads, while a
        // null title is passed to setTitle.
        val content = intent.getStringExtra("content")!!
        (getCachedView(ViewIds.webview) as ProgressWebView).loadDataWithBaseURL(null, formatHtml(content), "text/html", "utf-8", null)
        (getCachedView(ViewIds.webview) as ProgressWebView).webViewClient = ZixunDetailWebViewClient()
        initAdView(getCachedView(ViewIds.adContainer) as FrameLayout)
        initStatusBar()
    }

    private fun formatHtml(html: String): String {
        val doc = Jsoup.parse(html)
        for (mElement in doc.getElementsByTag("img")) {
            // Fits every image to the page width and keeps its aspect ratio.
            mElement.attr("width", "100%").attr("height", "auto");
        }
        var result = doc.toString()
        if (result.contains("以上就是")) {
            val start = result.indexOf("以上就是")
            // Drops the marker and everything after it, closing tags included.
            result = result.substring(0, start)
        }
        if (result.contains("王者荣耀电脑")) {
            val start = result.indexOf("王者荣耀电脑")
            result = result.substring(0, start)
        }
        // Only the whole tag names "a" and "u", opening and closing, become "p".
        return result.replace(Regex("<(/?)[au](?=[\\s/>])"), "<$1p")
    }

    // Looks a view up once and keeps it by id for later calls.
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

}
