/*
 * Serves a fixed list of fragments to a pager, taking each title from the list at the same index.
 * The array constructor wraps its titles with Arrays.asList and delegates to the list constructor.
 * The title list needs at least as many entries as the fragment list, or getPageTitle throws for
 * the extra positions.
 */
package com.lorrivex.golive.module.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class FragmentPageAdapter extends FragmentPagerAdapter {

	private List<? extends Fragment> fragments;

	private List<? extends CharSequence> titles;

	public FragmentPageAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
		this(fm,fragments, Arrays.asList(titles));
	}

	public FragmentPageAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<? extends CharSequence> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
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
		return titles.get(position);
	}
}
