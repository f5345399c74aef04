/*
 * Builds the four pages into the pager's adapter and ties child i of the tabs bar to page i. A tap
 * moves the pager without animation, and the pager's selection callback then marks exactly one tab
 * selected, so the tab state follows the pager rather than the tap. With four pages the offscreen
 * limit is 3, so every page stays alive whichever is shown.
 */
package com.travel.boast.traboa.activity

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.travel.boast.traboa.adapter.FragmentTabAdapter
import com.travel.boast.traboa.base.BaseActivity
import com.travel.boast.traboa.base.BaseFragment
import com.travel.boast.traboa.fragment.HomeFragment
import com.travel.boast.traboa.fragment.MineFragment
import com.travel.boast.traboa.fragment.NoteFragment
import com.travel.boast.traboa.fragment.VideoFragment
import xie.borou.ctlx.R

/**
 * The launcher: four pages in a ViewPager and a bottom bar whose tabs switch between them.
 */
class MainActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        val pager = findViewById<ViewPager>(R.id.pager)!!
        val tabs = findViewById<ViewGroup>(R.id.tabs)!!
        val fragments = arrayListOf<BaseFragment>(HomeFragment(), VideoFragment(), NoteFragment(), MineFragment())
        // Fragment order here must match the order of the tab children, since a tap on child i
        // shows page i.
        pager.adapter = FragmentTabAdapter(supportFragmentManager, fragments)
        // The pages fill their views once (lazyInit), so every page keeps its view.
        pager.offscreenPageLimit = fragments.size - 1
        for (i in 0 until tabs.childCount) {
            // Each loop pass has its own i, so every listener keeps its own index.
            tabs.getChildAt(i).setOnClickListener { pager.setCurrentItem(i, false) }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until tabs.childCount) {
                    tabs.getChildAt(i).isSelected = i == position
                }
            }
        })
        // onPageSelected does not fire for the page shown at start, so tab 0 is selected by hand
        // to match item 0.
        tabs.getChildAt(0).isSelected = true
        initStatusBar()
    }
}
