/*
 * Hosts a ChatDetailFt chat screen under a translucent, light status bar. Callers go through the
 * companion launcher, which packs the other party's id, title, head image and a system flag into
 * intent extras. onCreate either reuses the fragment the manager restored under its class-name
 * tag, or builds a new one from those extras. When the running activity receives a new intent,
 * onNewIntent hands the new id to that same fragment instead of creating another.
 */
package com.lorrivex.golive.module.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.ActivityChatContentBinding
import com.lorrivex.golive.module.fragment.ChatDetailFt
import com.lorrivex.golive.root.app.BaseTopActivity
import app.util.StatusBarUtils

class ChatDetailActivity : BaseTopActivity() {
    private lateinit var binding: ActivityChatContentBinding

    private lateinit var chatDetailFt: ChatDetailFt

    companion object ChatDetailLauncher {
        /**
         * Always passes the default systemFlag of 1.
         */
        fun startChatDetail(activity: Activity, otherIdx: Long, title: String?, headimage: String?) {
            startChatDetailWithFlag(activity, otherIdx, title, headimage)
        }

        fun startChatDetailWithFlag(
            activity: Activity,
            otherIdx: Long,
            title: String?,
            headimage: String?,
            systemFlag: Int = 1
        ) {
            val intent = Intent(activity, ChatDetailActivity::class.java)
            intent.putExtra("otherIdx", otherIdx)
            intent.putExtra("title", title)
            intent.putExtra("headImage", headimage)
            intent.putExtra("systemFlag", systemFlag)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar styling is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setTranslucentStatusBar(window)
            StatusBarUtils.setLightStatusBar(window)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_content)

        // After a configuration change the manager has already re-added the fragment under this
        // tag. Returning early keeps a single copy instead of stacking a second one.
        val restoredFt = supportFragmentManager
            .findFragmentByTag(ChatDetailFt::class.java.simpleName) as? ChatDetailFt
        if (restoredFt != null) {
            chatDetailFt = restoredFt
            return
        }

        // Missing extras fall back to 0 here, including systemFlag, unlike the launcher's default
        // of 1.
        chatDetailFt = ChatDetailFt.newInstance(
            intent.getStringExtra("title"),
            intent.getLongExtra("otherIdx", 0),
            intent.getStringExtra("headImage"),
            intent.getIntExtra("systemFlag", 0)
        )
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(
            R.id.framelayout,
            chatDetailFt,
            ChatDetailFt::class.java.simpleName
        ).commit()
    }

    /**
     * 处理别的界面跳转到此页面的情况
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only otherIdx is read; the title and head image in the new intent are not passed on.
        val otherIdx = intent.getLongExtra("otherIdx", 0)
        chatDetailFt.switchConversation(otherIdx)
    }
}
