/*
 * Backs a view pager whose pages and tab titles come from two parallel lists indexed by position.
 * The page count follows fragmentList, so mTitles needs at least as many entries. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed.
 */
package com.lorrivex.golive.module.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class HomePageAdapter(
    fm: FragmentManager,
    private val fragmentList: MutableList<out Fragment>,
    private val mTitles: MutableList<String>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentManager: FragmentManager=fm
    override fun getCount(): Int = fragmentList.size
    override fun getItem(position: Int): Fragment = fragmentList[position]
    override fun getPageTitle(position: Int): CharSequence = mTitles[position]
}
