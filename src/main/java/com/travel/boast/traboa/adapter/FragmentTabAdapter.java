/*
 * Supplies a FragmentPagerAdapter with a fixed list of BaseFragment pages. A null list becomes an
 * empty one, so the count is then zero instead of failing. Page titles come from titles only when
 * that list exists and matches the page count.
 */
package com.travel.boast.traboa.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.travel.boast.traboa.base.BaseFragment;

import java.util.ArrayList;

/**
 * Fragment的Adapter
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
	private ArrayList<BaseFragment> fragments;//Fragment,这里应为BaseFragment的子类
	private ArrayList<String> titles;

	public FragmentTabAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
		super(fm);
		this.fragments = fragments;
		// The caller's list is kept by reference. Only null is swapped for an empty list, so
		// getCount and getItem always have a list to read.
		if (fragments == null) {
			this.fragments = new ArrayList<>();
		}
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The sizes must match exactly. For example, 3 titles for 3 pages are used by position,
		// but 2 titles for 3 pages falls back to the base title for every page.
		if (titles != null && titles.size() == fragments.size()) {
			return titles.get(position);
		}
		return super.getPageTitle(position);
	}
}
