/*
 * Shows the user's messages as two swipeable tabs, private chat and system, and offers a contacts
 * shortcut in the toolbar menu. onCreate builds a fragment list and a title list, hands both to
 * HomePageAdapter, and binds the tab strip to the pager; the menu handlers then open
 * FollowListActivity.
 */
package com.lorrivex.golive.module.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.ActivityMessageBinding
import com.lorrivex.golive.module.adapter.HomePageAdapter
import com.lorrivex.golive.module.fragment.MessageFragmentBtt
import com.lorrivex.golive.module.fragment.SystemMessageFragmentBtt

class MessageActivity : AppRootActivity() {
    companion object {
        val ID_FIRST = 1L
        val ID_SECOND = 2L
        private val ID_THIRD = 3L
        private val ID_FOURTH = 4L
        private val ID_FIFTH = 5L
        private val ID_ALPHA = 97L
        private val ID_BETA = 98L

        val ID_LAST = 99L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindingInflate(R.layout.activity_message) as ActivityMessageBinding
        // The fragment list and the title list below are paired by index, so a tab added to one
        // must be added at the same position in the other.
        val list = ArrayList<Fragment>()
        list.add(MessageFragmentBtt())
        list.add(SystemMessageFragmentBtt())
        val titleList = ArrayList<String>()
        titleList.add(getString(R.string.private_chat))
        titleList.add(getString(R.string.system))
        val homeAdapter = HomePageAdapter(
            supportFragmentManager,
            list, titleList
        )
        binding.viewPager.setAdapter(homeAdapter)
        // The tab strip reads its tabs from the pager, so it is bound only after the adapter is
        // set.
        binding.tabLayout.setViewPager(binding.viewPager)
        setTitle(getString(R.string.message))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_contact, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_id_contact) {
            startActivity(Intent(this, FollowListActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }
}
