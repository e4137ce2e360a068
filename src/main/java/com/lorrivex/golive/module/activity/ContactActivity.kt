/*
 * Shows three tabbed pages (followed users, fans and the black list) in a ViewPager linked to a
 * TabLayout. The fragments and the tab titles are built as two parallel lists in the same order,
 * so index i of one is labelled by index i of the other. The "item" intent extra picks the tab
 * shown first.
 */
package com.lorrivex.golive.module.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.ActivityContactBinding
import com.lorrivex.golive.module.adapter.HomePageAdapter
import com.lorrivex.golive.module.fragment.MeFansFt
import com.lorrivex.golive.module.fragment.MeFollowFt
import com.lorrivex.golive.module.fragment.MyBlackFt

class ContactActivity : AppRootActivity() {
    private lateinit var binding: ActivityContactBinding
    private var initialItem = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflate(R.layout.activity_contact)
        setTitle(R.string.contact)
        // 0 opens follow, 1 fans and 2 the black list; when the extra is absent it defaults to 0.
        initialItem = intent.getIntExtra("item", 0)
        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(MeFollowFt())
        fragmentList.add(MeFansFt())
        fragmentList.add(MyBlackFt())
        val titleList: MutableList<String> = ArrayList()
        titleList.add(getString(R.string.follow))
        titleList.add(getString(R.string.btFans))
        titleList.add(getString(R.string.myblack))
        val homePageAdapter =
            HomePageAdapter(supportFragmentManager, fragmentList, titleList)
        binding.viewPager.adapter = homePageAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.currentItem = initialItem
    }
}
