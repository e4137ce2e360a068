/*
 * Shows three family-management tabs in a ViewPager with a sliding tab strip, plus a menu entry
 * that opens a web page. The fragment list is rebuilt on every onCreate. On first launch it is
 * freshly constructed; after recreation each fragment is fetched back from the saved Bundle under
 * the class simple name that onSaveInstanceState stored. That lookup makes the pager reuse the
 * fragments the manager restored instead of creating duplicates.
 */
package com.lorrivex.golive.module.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.ActivityFamilyManagerBinding
import com.lorrivex.golive.module.adapter.FragmentPageAdapter
import com.lorrivex.golive.module.fragment.AnchorManageFragmentBtt
import com.lorrivex.golive.module.fragment.BlackListFragment
import com.lorrivex.golive.module.fragment.ManageListFragmentBtt
import com.lorrivex.golive.root.app.App

class FamilyManagerActivity : AppRootActivity() {
    /**
     * Resolved through the application instance when the activity object is constructed. The order
     * must match the fragments list, because the adapter pairs them by position.
     */
    private val tabTitles = arrayOf(
        App.getInstance().getString(R.string.manager),
        App.getInstance().getString(R.string.family_manager),
        App.getInstance().getString(R.string.myblack)
    )
    private val fragments = mutableListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindingInflate<ActivityFamilyManagerBinding>(R.layout.activity_family_manager)
        setTitle(getString(R.string.my_family))
        if (savedInstanceState != null) {
            // Added in the same order as the fresh branch below, so the tab titles stay paired
            // with the right pages.
            fragments.add(
                getFragment(
                    savedInstanceState,
                    AnchorManageFragmentBtt::class.java
                )
            )
            fragments.add(
                getFragment(
                    savedInstanceState,
                    ManageListFragmentBtt::class.java
                )
            )
            fragments.add(
                getFragment(
                    savedInstanceState,
                    BlackListFragment::class.java
                )
            )
        } else {
            fragments.add(AnchorManageFragmentBtt())
            fragments.add(ManageListFragmentBtt())
            fragments.add(BlackListFragment())
        }
        val pageAdapter = FragmentPageAdapter(supportFragmentManager, fragments, tabTitles)
        binding.viewPager.adapter = pageAdapter
        // Keeps two pages on each side alive, so with three pages all of them stay in memory.
        binding.viewPager.offscreenPageLimit = 2
        binding.slidingTabLayout.setViewPager(binding.viewPager)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.family_profit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item just falls through to the default handling.
        if (item.itemId == R.id.manager) {
            val intent = Intent(
                this,
                WebViewActivity::class.java
            )
            intent.putExtra("web_type", "web_family_index")
            startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        for (f in fragments) {
            // Only attached fragments can be stored. Each one is keyed by its class simple name,
            // which differs across these three.
            if (f != null && f.isAdded) {
                supportFragmentManager.putFragment(outState, f.javaClass.simpleName, f)
            }
        }
    }
}
