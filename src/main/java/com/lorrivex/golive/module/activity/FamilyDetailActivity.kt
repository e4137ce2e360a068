/*
 * Shows a family's name, picture and anchor from a RoomPublisher passed in the intent, and lets
 * the user ask to join with a code. Joining needs the protocol checkbox toggled on first. The
 * request then goes through RoomSocketModel, and the answer arrives later as a BtJoinFamilyResult
 * on EventBus. The activity registers for that event in onCreate and unregisters in onDestroy; it
 * finishes on success and shows a toast otherwise.
 */
package com.lorrivex.golive.module.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtJoinFamilyResult
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.databinding.FamilyDetailActivityBinding
import com.lorrivex.golive.model.RoomSocketModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.StatusBarUtils
import app.toast.ToastUtil

class FamilyDetailActivity : AppRootActivity(), View.OnClickListener {
    private lateinit var binding: FamilyDetailActivityBinding
    /**
     * Flipped by the check icon; the join request is sent only while it is true.
     */
    private var protocolChecked = false
    private var joinCode: String? = null
    private var roomPublisher: RoomPublisher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(window)
        binding = bindingInflate(R.layout.family_detail_activity)
        binding.clickListener = this
        setTitle(getString(R.string.join_family))
        // The "anchor" extra must be present, because the lines below dereference it with !!.
        roomPublisher = intent.getParcelableExtra("anchor")
        joinCode = intent.getStringExtra("code")
        binding.familyName.text = roomPublisher!!.familyName
        binding.bigPic.setImage(roomPublisher!!.bigPic)
        binding.anchorName.text = roomPublisher!!.anchorName
        binding.protocolText.text = Html.fromHtml(getString(R.string.join_family_protocol))
        //以吐司形式弹出入族结果
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: BtJoinFamilyResult) {
        // A ret of 1 closes the screen and 2, 3 and 4 map to messages. Any other value shows a
        // toast with empty text.
        if (result.ret == 1) {
            finish()
        } else {
            val resutString = when {
                result.ret == 2 -> getString(R.string.family_has_anchor)
                result.ret == 3 -> getString(R.string.family_has)
                result.ret == 4 -> getString(R.string.family_code_error)
                else -> ""
            }
            Toast.makeText(this, resutString, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_check -> {
                // Flip the state first, then pick the icon from the new value so the view matches
                // protocolChecked.
                protocolChecked = !protocolChecked
                binding.ivCheck.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, if (protocolChecked)
                            R.drawable.protocol_checked
                        else
                            R.drawable.protocol_unchecked
                    )
                )
            }
            R.id.tv_portocol -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("web_type", "web_anchor_spe")
                startActivity(intent)
            }
            R.id.tv_join -> {
                if (protocolChecked) {
                    // Nothing is handled here; the outcome comes back later through onEvent.
                    RoomSocketModel.getInstance().joinFamilyWithCode(
                        joinCode, roomPublisher!!.roomId
                    )
                } else {
                    ToastUtil.show(R.string.family_protocol)
                }
            }
        }
    }

    // Kotlin 实现的静态方法
    companion object FamilyDetailLauncher {
        /**
         * JvmStatic lets Java callers use FamilyDetailActivity.buildIntent directly. The extra
         * keys must match the ones onCreate reads.
         */
        @JvmStatic
        fun buildIntent(context: Context?, publisher: RoomPublisher?, code: String?): Intent {
            val intent = Intent(context, FamilyDetailActivity::class.java)
            intent.putExtra("anchor", publisher)
            intent.putExtra("code", code)
            return intent
        }
    }
}
