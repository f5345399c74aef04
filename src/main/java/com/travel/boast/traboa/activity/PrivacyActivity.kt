/*
 * Reads the int extra type once in initView and uses it to pick both the title and the body text
 * from string resources; start builds the intent that carries it.
 */
package com.travel.boast.traboa.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.travel.boast.traboa.base.BaseActivity
import xie.borou.ctlx.R

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1).
 */
class PrivacyActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_text

    override fun initView() {
        // Only 1 selects the agreement: 0, a missing extra (default 0) or any other number, such
        // as 2, shows the privacy policy.
        val agreement = intent.getIntExtra("type", 0) == 1
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)!!
        topBar.setTitle(getString(if (agreement) R.string.agreement else R.string.privacy))
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvContent)!!.setText(if (agreement) R.string.agreement_text else R.string.privacy_text)
        initStatusBar()
    }

    companion object {
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, PrivacyActivity::class.java).putExtra("type", type))
        }
    }
}
