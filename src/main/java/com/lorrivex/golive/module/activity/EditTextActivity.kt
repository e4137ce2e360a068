/*
 * A one-field editor opened through start with an int type. The type picks the title, the starting
 * text read from SubBean and which socket call Save makes. save only sends the request and leaves
 * the screen open. The screen closes later in the EventBus handler that matches its type, so the
 * registration made in onCreate has to be in place before any save, and it lasts until onDestroy.
 */
package com.lorrivex.golive.module.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.busevent.EventEditNick
import com.lorrivex.golive.bean.busevent.EventEditSign
import com.lorrivex.golive.databinding.ActivityEditTextBinding
import com.lorrivex.golive.model.RoomSocketModel
import app.toast.ToastUtil
import common.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Edits the nickname (type 0) or the signature (type 1). Save sends the text to the room socket;
 * the screen closes when the socket confirms the change, which EditProfileFragmentBtt shows.
 */
class EditTextActivity : AppRootActivity() {
    private lateinit var binding: ActivityEditTextBinding
    /**
     * 0 selects the nickname. Every other value takes the signature branches of the title,
     * currentText and save, while the EventEditSign handler checks for exactly 1.
     */
    private var type = 0

    companion object {
        fun start(activity: Activity, type: Int) {
            val intent = Intent(activity, EditTextActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, the nickname.
        type = intent.getIntExtra("type", 0)
        binding = bindingInflate(R.layout.activity_edit_text)
        setTitle(if (type == 0) R.string.nickname else R.string.signature)
        binding.etContent.setText(currentText())
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Read again on each call, so save compares against the value stored at the moment of saving.
     * A stored null never equals the trimmed text, so a null signature with an empty field still
     * sends a request.
     */
    private fun currentText(): String? = if (type == 0) SubBean.get().nickname else SubBean.get().sign

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item is added in code, and its id R.id.save is what onOptionsItemSelected matches.
        menu.add(Menu.NONE, R.id.save, Menu.NONE, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            save()
            return true
        }
        // Other items, home included, go to AppRootActivity, which turns home into a back press.
        return super.onOptionsItemSelected(item)
    }

    private fun save() {
        // Trimmed, so "  Ann " is both compared and sent as "Ann".
        val text = binding.etContent.text.toString().trim()
        // An empty nickname is refused; an unchanged text needs no request.
        if (type == 0 && TextUtils.isEmpty(text)) {
            ToastUtil.show(R.string.nickname_empty)
            return
        }
        if (text == currentText()) {
            finish()
            return
        }
        if (!NetworkUtils.isConnected(this)) {
            ToastUtil.show(R.string.network_error)
            return
        }
        if (type == 0) {
            // toByteArray encodes the text as UTF-8 by default.
            RoomSocketModel.getInstance().modifyNickName(text.toByteArray())
        } else {
            RoomSocketModel.getInstance().modifySignature(text.toByteArray())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEditNick) {
        // An event for the other field, or a failed change, leaves the screen open so the user can
        // try again.
        if (type == 0 && event.isSuccess) finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEditSign) {
        if (type == 1 && event.isSuccess) finish()
    }
}
