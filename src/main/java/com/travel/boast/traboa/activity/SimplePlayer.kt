/*
 * Reads the title and path extras that launch puts in, shows the title in the top bar and hands
 * the path to a VideoView fitted with playback controls. Playback starts only in the prepared
 * callback, which also writes the video's length into tvDuration.
 */
package com.travel.boast.traboa.activity

import android.content.Context
import android.content.Intent
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.travel.boast.traboa.base.BaseActivity
import com.travel.boast.traboa.f.DurationFormatter
import xie.borou.ctlx.R

/**
 * Plays one video path in a VideoView and shows its length once it is prepared.
 */
class SimplePlayer : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_player

    override fun initView() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)!!
        topBar.setTitle(intent.getStringExtra("title"))
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val videoView = findViewById<VideoView>(R.id.videoView)!!
        videoView.setMediaController(MediaController(this))
        // Set before setVideoPath so the callback is in place when loading starts; duration is in
        // milliseconds, so 125000 is shown as 02:05, as VideoTest checks.
        videoView.setOnPreparedListener { player ->
            findViewById<TextView>(R.id.tvDuration)!!.text = DurationFormatter.formatDuration(player.duration.toLong())
            videoView.start()
        }
        videoView.setVideoPath(intent.getStringExtra("path"))
        initStatusBar()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, title: String, path: String) {
            context.startActivity(Intent(context, SimplePlayer::class.java).putExtra("title", title).putExtra("path", path))
        }
    }
}
