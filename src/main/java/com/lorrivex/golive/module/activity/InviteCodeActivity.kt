package com.lorrivex.golive.module.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtJoinFamilyResult
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.databinding.ActivityInviteCodeBinding
import com.lorrivex.golive.model.RoomSocketModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Join a family by its invite code: the room server looks the code up and answers with the
 * family's anchor room, which FamilyDetailActivity then offers to join with the same code.
 */
class InviteCodeActivity : AppRootActivity(), View.OnClickListener {
    private lateinit var binding: ActivityInviteCodeBinding
    private var code: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflate(R.layout.activity_invite_code)
        setTitle(R.string.join_family)
        binding.tvSubmit.setOnClickListener(this)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        val text = binding.etInviteCode.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.family_code_error, Toast.LENGTH_SHORT).show()
            return
        }
        code = text
        RoomSocketModel.getInstance().getFamilyByCode(text)
    }

    /** The family the code belongs to (socket 5107). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(publisher: RoomPublisher) {
        if (code != null) {
            startActivity(FamilyDetailActivity.buildIntent(this, publisher, code))
        }
    }

    /** Joined (ret 1): done; an unknown code comes back as ret 4. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: BtJoinFamilyResult) {
        if (result.ret == 1) {
            finish()
        } else if (result.ret == 4) {
            Toast.makeText(this, R.string.family_code_error, Toast.LENGTH_SHORT).show()
        }
    }
}
