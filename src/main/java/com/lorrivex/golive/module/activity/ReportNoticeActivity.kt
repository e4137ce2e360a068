/*
 * Shows a static report-notice screen: it inflates activity_report_notice, sets its title and has
 * no other logic.
 */
package com.lorrivex.golive.module.activity

import android.os.Bundle

import com.lorrivex.golive.R

/**举报须知
 */
class ReportNoticeActivity : AppRootActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_notice)
        setTitle(R.string.report_notice)
    }
}
