/*
 * Builds a debug settings screen from a preference XML resource and fills in summaries for the
 * channel, the app check value, a fixed build time and the test-server switch. The companion
 * object reads the test switch, host and port from SpUtil. Other code can therefore query the
 * test-server setting without creating the fragment.
 */
package com.lorrivex.golive.module.apptester

import android.os.Bundle

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.lorrivex.golive.R
import com.lorrivex.golive.root.app.App

import app.util.ChannelUtils
import app.util.SpUtil

class AppDebugFragment : PreferenceFragmentCompat() {

    companion object {
        fun create(): AppDebugFragment {
            val args = Bundle()
            val fragment = AppDebugFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * With nothing stored, the host falls back to an empty string and the port to 0.
         */
        fun getTestIp() = SpUtil.getString("test_ip", "")!!
        fun getTestPort() = SpUtil.getInt("test_port", 0)

        @JvmStatic
        fun isOpenTest() = SpUtil.getBoolean("open_test", false)

        /**
         * The listener returns false, which reports the click as unhandled, so the preference
         * keeps its default click behaviour.
         */
        private fun onTestPreferenceClick(preference: Preference): Boolean {
            return false
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.main_debug_setting)

        val channelPreference = findPreference<Preference>("channel")
        channelPreference?.summary = ChannelUtils.getChannel()

        val codePreference = findPreference<Preference>("app_check")
        codePreference?.summary = App.getInstance().getAppCheck().toString()

        val buildTimePreference = findPreference<Preference>("build_time")
        buildTimePreference?.summary = "2023-11-23 15:27:56"

        val testPreference = findPreference<Preference>("preference_open_test")
        val text = if (isOpenTest()) {
            "测试/${getTestIp()}/${getTestPort()}"
        } else {
            "正式"
        }
        testPreference?.summary = text
        testPreference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener { preference ->
                onTestPreferenceClick(preference)
            }
    }

}
