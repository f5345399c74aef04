/*
 * Fills the shared text layout with a top bar titled with the about string and a body of the app
 * name, a newline, then the version line; the back button finishes the screen.
 */
package com.travel.boast.traboa.activity

import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.travel.boast.traboa.base.BaseActivity
import xie.borou.ctlx.R

/**
 * The app's name and the version name read from the package.
 */
class AboutUsActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_text

    override fun initView() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)!!
        topBar.setTitle(getString(R.string.about))
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // Reads the app's own package with flags 0, which asks for no extra sections, only basic
        // fields such as versionName.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.tvContent)!!.text =
            getString(R.string.app_name) + "\n" + getString(R.string.version_name, version)
        initStatusBar()
    }
}
