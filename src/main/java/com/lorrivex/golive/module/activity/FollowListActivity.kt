/*
 * Hosts a single MeFollowFt in a frame layout under the follow title. The fragment is added only
 * on first creation; after recreation the fragment manager restores it, so no duplicate is added.
 */
package com.lorrivex.golive.module.activity

import android.os.Bundle
import com.lorrivex.golive.R
import com.lorrivex.golive.module.fragment.MeFollowFt

class FollowListActivity : AppRootActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_me_follow)
        setTitle(R.string.follow)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (savedInstanceState == null) fragmentTransaction.add(
            R.id.framelayout,
            MeFollowFt(),
            MeFollowFt::class.java.simpleName
        ).commitAllowingStateLoss()
    }
}
