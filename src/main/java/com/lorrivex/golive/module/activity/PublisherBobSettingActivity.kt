/*
 * Lets an anchor view and edit the gift settings of their room: a gift count and a live time.
 * onCreate fills a spinner of time choices and requests the room's config. The response fills the
 * fields and sets roomGiftConfig, which the edit menu item needs before it does anything. The menu
 * item toggles between editing and saving, and a save is validated and then sent as a new
 * RoomGiftConfig.
 */
package com.lorrivex.golive.module.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.CheckRoom
import com.lorrivex.golive.bean.RoomGiftConfig
import com.lorrivex.golive.databinding.ActivityPublisherBobSettingBinding
import com.rxjava.rxlife.RxLife
import api.LiveApi
import app.login.event.GiftManager
import app.toast.ToastUtil

class PublisherBobSettingActivity : AppRootActivity() {
    private var anchorIdx: Long = 0
    private var editing = false
    private lateinit var roomGiftConfig: RoomGiftConfig
    private lateinit var mBinding: ActivityPublisherBobSettingBinding

    /**
     * Finds the position in the time value array whose number equals time, so the spinner can show
     * a stored expire value; a time that matches no entry yields 0, the first choice.
     */
    private fun findTimeIndex(time: Int): Int {
        val times = resources.getStringArray(R.array.live_time_value)
        for ((index: Int, timeStr: String) in times.withIndex()) {
            if (Integer.parseInt(timeStr) == time) {
                return index
            }
        }
        return 0
    }

    @SuppressLint("SetTextI18n")
    private fun loadGiftConfig() {
        anchorIdx = intent?.getLongExtra("anchorIdx", 0)!!
        LiveApi.checkRoomExist(anchorIdx.toInt())
            .to(RxLife.asOnMain(this))
            .subscribe {
                // roomGiftConfig is set only here, so editing stays unavailable until this
                // response arrives.
                updateViews(this, it)
            }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mBinding = bindingInflate(R.layout.activity_publisher_bob_setting) as ActivityPublisherBobSettingBinding
        setTitle(R.string.anchor_gif_setting)
        val aa = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            resources.getStringArray(R.array.live_time)
        )
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.spinner.adapter = aa
        // The labels and the values come from two arrays matched by position, so picking a label
        // copies the value at the same index into etTime.
        mBinding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mBinding.etTime.setText(resources.getStringArray(R.array.live_time_value)[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        loadGiftConfig()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.room_box_profile, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Before the config has loaded, the edit item does nothing here. Each tap flips editing:
        // entering unlocks the fields and turns the item into Save, and leaving validates and
        // saves.
        if (item.itemId == R.id.edit && ::roomGiftConfig.isInitialized) {
            editing = !editing
            if (editing) {
                mBinding.etNum.isEnabled = true
                mBinding.spinner.isEnabled = true
                item.setTitle(R.string.save)
            } else {
                // An empty field counts as 0, which fails the check below, so the user stays in
                // edit mode and sees a toast.
                val num = if (mBinding.etNum.text
                        .length == 0
                ) "0" else mBinding.etNum.text.toString()
                if (Integer.parseInt(num) <= 0) {
                    editing = true
                    ToastUtil.show(getString(R.string.input_gift_num))
                    return false
                }
                val liveTime = if (mBinding.etTime.text
                        .length == 0
                ) "0" else mBinding.etTime.text.toString()
                val time = Integer.parseInt(liveTime)
                // The allowed range is 30 to 180 inclusive; for example, 200 sets editing back to
                // true, keeps the Save title and returns without sending.
                if (time < 30 || time > 180) {
                    editing = true
                    ToastUtil.show(getString(R.string.gift_live_time))
                    return false
                }
                mBinding.etNum.isEnabled = false
                mBinding.spinner.isEnabled = false
                item.setTitle(R.string.edit)
                // The saved config keeps the loaded gift id and replaces only the count and the
                // time with the entered values.
                val result = LiveApi.updateGiftRoomConfig(
                    RoomGiftConfig(
                        anchorIdx,
                        roomGiftConfig.giftId,
                        num.toInt(),
                        liveTime.toInt()
                    )
                )
                result.subscribe(
                    {showSaveSuccess(it)},
                    {showSaveFailed(it)})
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Copies the server's room config into the activity and its fields, and leaves the spinner
         * locked until editing starts.
         */
        private fun updateViews(activity: PublisherBobSettingActivity, room: CheckRoom) {
            val config: RoomGiftConfig = room.giftRoomConfig
            activity.roomGiftConfig = config
            activity.mBinding.apply {
                val gift = GiftManager.getInstance(activity).findGift(activity.roomGiftConfig.giftId)
                nameEdit.setText(gift?.name)
                etNum.setText("" + activity.roomGiftConfig.giftNum)
                etTime.setText("" + activity.roomGiftConfig.expire)
                // Changing the selection can fire the spinner listener, which writes the value at
                // that index back into etTime.
                spinner.setSelection(activity.findTimeIndex(activity.roomGiftConfig.expire))
                spinner.setEnabled(false)
            }
        }

        private fun showSaveSuccess(success: String) {
            ToastUtil.show(R.string.save_suucess)
        }

        private fun showSaveFailed(ex: Throwable) {
            ToastUtil.show(R.string.save_failed)
        }
    }
}
