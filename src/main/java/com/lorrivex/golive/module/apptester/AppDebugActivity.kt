/*
 * Hosts the debug settings screen by inflating the debug layout and placing a new AppDebugFragment
 * into its frame container, committing even if the activity state was already saved.
 */
package com.lorrivex.golive.module.apptester

import android.os.Bundle

import com.lorrivex.golive.R
import com.lorrivex.golive.module.activity.AppRootActivity

class AppDebugActivity : AppRootActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_miao_debug)
        title = "fire"

        val fragment = AppDebugFragment.create()
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_debug, fragment)
            .commitAllowingStateLoss()
    }
}
