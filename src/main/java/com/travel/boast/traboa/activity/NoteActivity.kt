/*
 * Edits one note: if the launching intent carries a NoteEntity under "entity", its title and
 * content fill the fields and saving updates that record; otherwise saving creates a new one.
 * Saving needs a non-empty trimmed title, stamps the date and closes the screen. Views come
 * through an id-keyed cache.
 */
package com.travel.boast.traboa.activity

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.travel.boast.traboa.ViewIds
import com.travel.boast.traboa.base.BaseActivity
import com.travel.boast.traboa.entity.NoteEntity
import xie.borou.ctlx.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class NoteActivity : BaseActivity() {

    /**
     * Set only when the intent supplies an existing note; null makes saveNote insert a new entity.
     */
    private var entity: NoteEntity? = null
    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutId(): Int = R.layout.activity_note

    override fun initView() {
        val topBar = getCachedView(ViewIds.topBar) as QMUITopBarLayout
        topBar.setTitle("笔记")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.btn_save, R.id.qmui_dialog_edit_right_icon).setOnClickListener { saveNote() }

        if (intent.hasExtra("entity")) {
            entity = intent.getSerializableExtra("entity") as NoteEntity
            (getCachedView(ViewIds.etTitle) as EditText).setText(entity!!.title)
            (getCachedView(ViewIds.etContent) as EditText).setText(entity!!.content)
        }

        initStatusBar()
        initAdView(getCachedView(ViewIds.adContainer) as FrameLayout)
    }

    private fun saveNote() {
        val title = (getCachedView(ViewIds.etTitle) as EditText).text.toString().trim()
        val content = (getCachedView(ViewIds.etContent) as EditText).text.toString().trim()
        // Checked after trimming, so a title of only spaces shows the tip and nothing is saved.
        if (title.isEmpty()) {
            showTip(getCachedView(ViewIds.topBar) as QMUITopBarLayout, "请输入标题");
            return
        }
        // Date only, with no time part, so saves on the same day get the same timeString.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        if (entity == null) {
            val n = NoteEntity(title, content, sdf.format(Date()), 0L)
            n.save()
        } else {
            entity!!.title = title
            entity!!.content = content
            entity!!.timeString = sdf.format(Date())
            // Writes to the stored record matching the entity's existing id instead of inserting a
            // copy.
            entity!!.update(entity!!.id)
        }
        finish()
    }

    // Looks a view up once and keeps it by id for later calls.
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A lookup that finds nothing stores null, so that id is searched again on the next call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

}
