/*
 * A panel that lists props in a RecyclerView, effects when the type is 3 and stickers otherwise. A
 * tap downloads a missing prop or hands a downloaded one to the SelectedListener. Download
 * progress arrives as EventBus events on the main thread and is applied to the one pending prop,
 * while the selected position for each type is saved through PropSettings. loadProps must be
 * called after construction to fill the list and set the type, and only one download may run at a
 * time.
 */
package com.lorrivex.golive.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.login.event.StickerManager
import com.bt.lib_nama.base.BaseControlView
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.busevent.EventDownloadProgress
import com.lorrivex.golive.module.adapter.PropStickerAdapter
import prefs.PropSettings
import sticker.PropSticker
import listener.SelectedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import common.ClickGuard
import app.toast.ToastUtil

class PropControlView : BaseControlView {
    private lateinit var rootView: View
    private lateinit var recyclerView: RecyclerView
    /**
     * Receives each prop that is ready to use, either on tap or when its download reaches 100.
     */
    private var selectedListener: SelectedListener? = null
    private var fragment: Fragment? = null
    private var effectSelectedIndex = 0
    private var stickerSelectedIndex = 0
    private var propType=0 // 3: effect, otherwise sticker

    private lateinit var propAdapter: PropStickerAdapter

    /**
     * True from the start of a download until progress reaches 100 or the view detaches; while it
     * is true, every tap only shows a toast.
     */
    var downloading = false

    /**
     * The prop whose download is running, and its adapter position; progress events are applied to
     * it, and that row is refreshed.
     */
    private var pendingProp: PropSticker?=null
    private var pendingPosition = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {

        rootView = LayoutInflater.from(context).inflate(R.layout.layout_effect_control, this)

        effectSelectedIndex = PropSettings.getInstance().effectIndex()
        stickerSelectedIndex = PropSettings.getInstance().stickerIndex()
        propType = 3

        initRecyclerView()
        initAdapter()
        // Registered here and again on reattach; unregistered in onDetachedFromWindow.
        EventBus.getDefault().register(this)
    }

    private fun initAdapter() {
        propAdapter =  PropStickerAdapter(ArrayList())
        propAdapter.setClickListener { group, view, t: PropSticker, position ->
            onPropItemClick(group, view, t, position)
        }

        recyclerView.adapter = propAdapter
    }

    private fun onPropItemClick(group: ViewGroup?, view: View, t: PropSticker, position: Int) {

        if (ClickGuard.isFastClick()) {
            return
        }
        if(downloading){
            ToastUtil.show(R.string.downloading)
            return
        }

        //下载
        if(!t.isDownloaded()){
            pendingProp = t
            pendingPosition = position
            downloading = true
            StickerManager.instance.downloadSticker(t)
        }else{
            selectedListener?.onSelected(t)
        }

        // The highlight and saved index move even when a download has just started, so the row is
        // selected before the prop is ready. Choosing an effect resets the saved sticker index to
        // 0, and the reverse.
        if (propType == 3) {
            if (effectSelectedIndex != position) {
                propAdapter.setSelectedPosition(position)
                effectSelectedIndex = position
                PropSettings.getInstance().updateEffectIndex(effectSelectedIndex)
            }
            PropSettings.getInstance().updateStickerIndex(0)
        } else {
            if (stickerSelectedIndex != position) {
                propAdapter.setSelectedPosition(position)
                stickerSelectedIndex = position
                PropSettings.getInstance().updateStickerIndex(stickerSelectedIndex)
            }
            PropSettings.getInstance().updateEffectIndex(0)
        }
    }

    private fun initRecyclerView() {
        recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)!!
        setupRecyclerView(recyclerView)
    }

    fun loadProps(type:Int, fragment: Fragment) {
        this.fragment = fragment
        propType = type
        // The selection comes from PropSettings rather than the fields, and the list must be an
        // ArrayList for the cast to succeed.
        val selectedIndex = if (type == 3) PropSettings.getInstance().effectIndex() else PropSettings.getInstance().stickerIndex()
        val list = StickerManager.instance.getPropsByType(type)
        propAdapter.replaceDataAndSelect(list as ArrayList<PropSticker>,selectedIndex)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the flag lets taps work again after reattaching, while pendingProp stays set.
        downloading = false
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: EventDownloadProgress) {
        // The event carries no prop, so every progress value is written to pendingProp; events
        // that arrive with nothing pending are ignored.
        val progress = info.progress.getProgress()
        pendingProp?.let {
            it.setProgress(progress)
            if(progress == 100){
                downloading = false
                it.setDownloaded(true)
                selectedListener?.onSelected(it)
                ToastUtil.show(R.string.download_succcess)
            }

            //update
            propAdapter.notifyItemChanged(pendingPosition)
        }
    }

    fun setOnSelectedListener(callBack: SelectedListener) {
        selectedListener = callBack
    }
}
