/*
 * Builds a full-width popup of live-room controls and handles each tap in one of two ways. Toggles
 * for mic, camera, light, message filter and room effects act at once: they post an EventLive on
 * the default EventBus, swap their icon, and some also write to SpUtil. Panel items instead store
 * a code in pendingAction and call dismiss(). The dismiss listener then passes that code to the
 * DismissListener, so setListener must be called before dismissal for the code to reach anyone.
 */
package com.lorrivex.golive.module.fragment

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.busevent.EventLive
import com.lorrivex.golive.module.activity.RoomActivity
import com.lorrivex.golive.root.app.App
import org.greenrobot.eventbus.EventBus
import app.util.SpUtil
import common.ClickGuard
import app.toast.ToastUtil

/**
 * 直播间控制弹窗
 */
class LiveControllerPopup(private val context: Context) : PopupWindow(context),
    View.OnClickListener {
    /**
     * Light state kept only by this popup; it starts off and the camera item forces it back to
     * off.
     */
    private var lightOn = false
    /**
     * Mic starts on, and each mute tap flips it and posts the new value.
     */
    private var micOn: Boolean = true
    private var muteIcon: ImageView? = null
    private var lightIcon: ImageView? = null
    private lateinit var contentView: View
    private var filterIcon: ImageView? = null
    private var effectsIcon: ImageView? = null
    /**
     * Code passed to DismissListener on dismissal: 0 before the first showAt, -1 after it, or the
     * code (272 to 277) set by the last panel item tapped.
     */
    private var pendingAction: Int = 0
    private var dismissListener: DismissListener? = null

    init {
        initViews()
    }

    /**
     * Returns the front-camera state from the room fragment's camera controller; the cast requires
     * context to be a RoomActivity.
     */
    private fun isCameraEnabled(): Boolean =
        (context as RoomActivity).liveRoomFragment.cameraController().isFrontCamera()

    private fun initViews() {
        contentView = View.inflate(context, R.layout.pop_live_controller, null)
        val containers = listOf(
            contentView.findViewById<LinearLayout>(R.id.ll_mute),
            contentView.findViewById<LinearLayout>(R.id.ll_camera),
            contentView.findViewById<LinearLayout>(R.id.ll_public_message_filter),
            contentView.findViewById<LinearLayout>(R.id.ll_send_public_message),
            contentView.findViewById<LinearLayout>(R.id.ll_beauty),
            contentView.findViewById<LinearLayout>(R.id.ll_font_adjust),
            contentView.findViewById<LinearLayout>(R.id.ll_light),
            contentView.findViewById<LinearLayout>(R.id.ll_room_effects),
            contentView.findViewById<LinearLayout>(R.id.ll_room_prop_sticker),
            contentView.findViewById<LinearLayout>(R.id.ll_room_ar_mask)
        )
        containers.forEach { container ->
            if (container == null) return
            container.setOnClickListener(this)
        }

        // The sticker entry is wired outside the list and must exist in the layout, since !!
        // throws NullPointerException when it is absent.
        contentView.findViewById<View>(R.id.ll_room_sticker)!!.setOnClickListener(this)


        muteIcon = contentView.findViewById<ImageView>(R.id.iv_mute)
        lightIcon = contentView.findViewById<ImageView>(R.id.iv_light)
        // The light icon starts dimmed; the camera branch of onClick later sets it back to half
        // alpha or to full opacity.
        lightIcon?.alpha = 0.5f
        filterIcon = contentView.findViewById<ImageView>(R.id.iv_public_message_filter)
        effectsIcon = contentView.findViewById<ImageView>(R.id.iv_room_effects)

        val sp = SpUtil
        // Mirrors the stored message_filter_live flag (default false): true shows icon_at and
        // false shows icon_all, the same mapping the filter click uses after it flips the flag.
        filterIcon?.setImageResource(
            if (sp.getBoolean("message_filter_live", false)) {
                R.drawable.icon_at
            } else {
                R.drawable.icon_all
            }
        )

        // room_effects_switch defaults to true, so effects show as on until the effects item
        // stores false.
        effectsIcon?.setImageResource(
            if (sp.getBoolean("room_effects_switch", true)) {
                R.drawable.room_effects_on
            } else {
                R.drawable.room_effects_off
            }
        )

        setContentView(contentView)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        animationStyle = R.style.popwin_anim_style

        setBackgroundDrawable(ColorDrawable(0))
        // Every dismissal, whether from a panel item or from a touch outside, reports the current
        // pendingAction.
        setOnDismissListener {
            dismissListener?.onDismiss(pendingAction)
        }


        // The sticker reminder badge is set only while the app is in the foreground; otherwise it
        // keeps the visibility given in the layout. It shows while sticker_first_remind is true or
        // not yet stored.
        if (App.getInstance().isInForeground) {
            if (sp.getBoolean("sticker_first_remind", true)) {
                setStickerRemindVisibility(View.VISIBLE)
            } else {
                setStickerRemindVisibility(View.INVISIBLE)
            }
        }
    }

    private fun postEvent(live: EventLive) = EventBus.getDefault().post(live)

    fun setListener(listener: DismissListener?) {
        dismissListener = listener
    }

    /**
     * The safe call makes this do nothing when the layout has no reminder view.
     */
    fun setStickerRemindVisibility(visibility: Int) {
        contentView.findViewById<View>(R.id.iv_sticker_remind)?.visibility = visibility
    }

    /**
     * Shows or hides the three sticker-related entries together; each must exist, or !! throws.
     */
    fun setStickerVisibility(visibility: Int) {
        contentView.findViewById<View>(R.id.ll_room_sticker)!!.visibility = visibility
        contentView.findViewById<View>(R.id.ll_room_prop_sticker)!!.visibility = visibility
        contentView.findViewById<View>(R.id.ll_room_ar_mask)!!.visibility = visibility
    }

    /**
     * Shows the popup at the given gravity with no offset, then resets pendingAction to -1, so a
     * dismissal without a panel tap reports -1.
     */
    fun showAt(parent: View, gravity: Int) {
        super.showAtLocation(parent, gravity, 0, 0)
        pendingAction = -1
    }

    override fun onClick(view: View) {
        // Drops the tap before any state changes when ClickGuard flags it as a fast click within a
        // 500 ms window.
        if (ClickGuard.isFastClick(500L)) return

        when (view.id) {
            R.id.ll_mute -> {
                // Flips the state and then posts code 273 with it; for example, the first tap
                // sends false and shows icon_mute.
                micOn = !micOn
                postEvent(EventLive(273, micOn))
                muteIcon!!.setImageResource(if (micOn) R.drawable.icon_volume else R.drawable.icon_mute)
            }

            R.id.ll_camera -> {
                // Posts code 272 and then reads the front-camera state. When that is true, the
                // light icon resets to close_light at half alpha; otherwise it becomes fully
                // opaque. In both cases lightOn is cleared, so the next light tap turns the light
                // on.
                postEvent(EventLive(272))
                if (isCameraEnabled()) {
                    lightIcon!!.setImageResource(R.drawable.close_light)
                    lightIcon!!.alpha = 0.5f
                } else {
                    lightIcon!!.alpha = 1f
                }
                lightOn = false
            }

            R.id.ll_public_message_filter -> {
                val sp = SpUtil
                // Reads the old flag, stores its inverse, and shows the icon and toast for the new
                // state; an old value of false gives icon_at and show_you_message.
                val isChecked = sp.getBoolean("message_filter_live", false)
                sp.putBoolean("message_filter_live", !isChecked)
                filterIcon!!.setImageResource(if (isChecked) R.drawable.icon_all else R.drawable.icon_at)
                ToastUtil.show(if (isChecked) R.string.show_all_message else R.string.show_you_message)
            }

            R.id.ll_send_public_message -> {
                // Deferred item: it records its code and dismisses, and the dismiss listener
                // delivers the code.
                pendingAction = 272
                dismiss()
            }

            R.id.ll_beauty -> {
                // Opens the beauty panel directly and still reports 275 to the listener.
                pendingAction = 275
                (context as RoomActivity).liveRoomFragment.showBeautyPanel()
                dismiss()
            }

            R.id.ll_font_adjust -> {
                pendingAction =
                    273
                dismiss()
            }

            R.id.ll_light -> {
                // Light taps do nothing while isCameraEnabled() is true; otherwise the tap flips
                // lightOn and posts code 274 with the new value.
                if (isCameraEnabled()) return
                lightOn = !lightOn
                postEvent(EventLive(274, lightOn))
                lightIcon!!.setImageResource(if (lightOn) R.drawable.open_light else R.drawable.close_light)
            }

            R.id.ll_room_sticker -> {
                pendingAction =
                    274
                dismiss()
            }

            R.id.ll_room_prop_sticker -> {
                pendingAction = 276
                // The smart cast opens the effect panel with argument 3 only for a RoomActivity
                // context; any other context just dismisses with code 276.
                if (context is RoomActivity) {
                    context.liveRoomFragment.openEffectPanel(3)
                }
                dismiss()
            }
            R.id.ll_room_ar_mask -> {
                pendingAction = 277
                if (context is RoomActivity) {
                    context.liveRoomFragment.openEffectPanel(7)
                }
                dismiss()
            }
            R.id.ll_room_effects -> {
                val sp = SpUtil
                // The event carries the inverse of the stored flag, and both room_effects_switch
                // and system_voice are written with that inverse. For example, an old value of
                // true stores false in both keys and shows room_effects_off.
                val isChecked = sp.getBoolean("room_effects_switch", true)
                postEvent(
                    EventLive(275).apply {
                        setShowRoomEffects(!isChecked)
                    }
                )

                effectsIcon!!.setImageResource(
                    if (isChecked) R.drawable.room_effects_off else R.drawable.room_effects_on
                )
                ToastUtil.show(if (isChecked) R.string.room_effects_off_tip else R.string.room_effects_on_tip)

                sp.putBoolean("room_effects_switch", !isChecked)
                sp.putBoolean("system_voice", !isChecked)

            }
        }
    }

    companion object

    /**
     * Receives the pendingAction value once for each dismissal of the popup.
     */
    interface DismissListener {
        fun onDismiss(action: Int)
    }
}
