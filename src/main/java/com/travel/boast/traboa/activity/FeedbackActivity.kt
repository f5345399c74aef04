/*
 * On each submit, trims the field's text and shows one of two tips: the empty tip for blank input,
 * or thanks followed by clearing the field; nothing is kept between submits.
 */
package com.travel.boast.traboa.activity

import android.view.View
import android.widget.EditText
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.travel.boast.traboa.base.BaseActivity
import xie.borou.ctlx.R

/**
 * A text field and a submit button; there is no feedback server, so a submit only thanks the user.
 */
class FeedbackActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)!!
        topBar.setTitle(getString(R.string.feedback))
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val etContent = findViewById<EditText>(R.id.etContent)!!
        findViewById<View>(R.id.btnSubmit)!!.setOnClickListener {
            // Trimming makes whitespace-only input count as empty: the two spaces in MineTest get
            // the empty tip and no thanks.
            if (etContent.text.toString().trim().isEmpty()) {
                showTip(it, getString(R.string.feedback_empty))
            } else {
                showTip(it, getString(R.string.feedback_thanks))
                // Only an accepted submit clears the field, so rejected input stays in place for
                // the user to edit.
                etContent.setText("")
            }
        }
        initStatusBar()
    }
}
