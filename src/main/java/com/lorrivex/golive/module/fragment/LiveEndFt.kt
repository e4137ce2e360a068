/*
 * Shows an end-of-live screen built from the room publisher and leave info that newInstance puts
 * into the arguments. onCreate reads those arguments. onViewCreated fills in the picture and
 * anchor name, and, when leave info is present, the anchor id, viewer count and two times split
 * into two-digit parts. The end button reports finishing through the inherited listener.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import common.ClickGuard
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtLeaveBean
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.databinding.FragmentEndLiveBinding
import app.util.ImageLoader

class LiveEndFt : EndFt(), View.OnClickListener {

    private var roomPublisher: RoomPublisher? = null
    private var leaveInfo: BtLeaveBean? = null
    private var bigPic: String? = null
    private var anchorName: String? = null
    private lateinit var binding: FragmentEndLiveBinding

    /**
     * Pads to two characters: 7 gives "07" and 12 gives "12".
     */
    private fun formatTwoDigits(n: Int): String {
        return if (n < 10) "0$n" else n.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取传入的参数
        arguments?.let { args ->
            roomPublisher = args.getParcelable("room") as RoomPublisher?
            leaveInfo = args.getSerializable("leaveinfo") as BtLeaveBean?
            bigPic = roomPublisher?.bigPic
            anchorName = roomPublisher?.anchorName
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_end_live, container, false)
        binding.setClickListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 加载背景图
        ImageLoader.loadBackground(bigPic!!, binding.layoutRoot, 30.0)
        // 封面图
        binding.bigPicView.setImage(bigPic)
        binding.anchorNameView.text = anchorName
        val info = leaveInfo ?: return
        binding.anchorIdView.text = info.anchorId.toString()
        binding.watchNumView.text = getString(R.string.watch_num, info.userCount)

        val liveTime = info.liveTime
        val validTime = info.validTime
        // Each value is split by 60 into a quotient and a remainder: a liveTime of 125 gives "02"
        // and "05" as the two format arguments.
        binding.liveTimeView.text = getString(R.string.end_live_time, formatTwoDigits(liveTime / 60), formatTwoDigits(liveTime % 60))
        binding.validTimeView.text = getString(R.string.end_enable_time, formatTwoDigits(validTime / 60), formatTwoDigits(validTime % 60))
        TextUtils.isEmpty(bigPic)
    }

    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        // Only the end button reacts; ClickGuard drops fast repeat taps first, and a null listener
        // means nothing happens.
        if (v.id == R.id.bt_end_room) {
        listener?.onFinish()
    }
}
companion object {
/**
 * JvmStatic lets Java callers call LiveEndFt.newInstance directly instead of going through the
 * Companion instance.
 */
@JvmStatic
fun newInstance(roomPublisher: RoomPublisher, bean: BtLeaveBean?): LiveEndFt {
val fragment = LiveEndFt()
val args = Bundle()
// These keys must match the ones read back in onCreate.
args.putParcelable("room", roomPublisher)
// bean may be null here; onViewCreated then skips the leave details.
args.putSerializable("leaveinfo", bean)
fragment.arguments = args
return fragment
}
}
}
