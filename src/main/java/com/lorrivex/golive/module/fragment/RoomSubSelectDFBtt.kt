/*
 * Shows a bottom sheet, 500dp tall and full width, with two tabs in a ViewPager. The first tab is
 * a RoomSubSelectFt built from the `from` flag and the current listener. The second is a
 * RoomSubTopFt loading a fans-ranking H5 page for this room. The listener is handed to the first
 * tab only when the view is created, so `setListener` must be called before the dialog's view
 * exists.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.util.DensityUtil

import com.lorrivex.golive.R
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.databinding.DialogRoomSubSelectBinding
import com.lorrivex.golive.module.adapter.HomePageAdapter
import com.lorrivex.golive.module.viewmodel.RoomVMBtt
import com.lorrivex.golive.net.BtBaseUrl

import listener.SubSelectListener

/**
 * Dialog whose `from` flag comes only from its arguments, so create it through `newInstance`.
 */
class RoomSubSelectDFBtt : BaseDFBtt() {

    companion object Factory {

        @JvmStatic
        fun newInstance(from: Boolean): RoomSubSelectDFBtt {
            val f = RoomSubSelectDFBtt()
            val args = Bundle()
            args.putBoolean("from", from)
            f.arguments = args
            return f
        }
    }

    /**
     * Copied into the child tab in `onViewCreated`, so setting it after that has no effect on the
     * tab.
     */
    private var listener: SubSelectListener? = null

    private lateinit var viewModel: RoomVMBtt
    private lateinit var binding: DialogRoomSubSelectBinding


    /**
     * Stays false when there are no arguments; if arguments exist but lack the key, `onCreate`
     * sets it to true.
     */
    private var from: Boolean = false

    fun setListener(listener: SubSelectListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(RoomVMBtt::class.java)
        arguments?.let {
            from = it.getBoolean("from", true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_room_sub_select, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in `onStart` because the dialog window exists by then; height is 500dp converted
        // to pixels.
        applyWindowStyle(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(500.0F))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val items = ArrayList<Fragment>().also {
            it.add(RoomSubSelectFt.newInstance(from).apply { setListener(listener) })
            // With no anchor the room id becomes 0, for example giving "&roomid=0" in the query.
            val anchorId = if (viewModel.anchor != null) viewModel.anchor.roomId else 0
            // The query carries the current user's idx, the room id and the watched anchor's id.
            val url = BtBaseUrl.getLives("/H5/Ranking/FansRank") + "?useridx=" + SubBean.get().idx + "&roomid=" + anchorId + "&toUseridx=" + viewModel.getWatchAnchorId()
            it.add(RoomSubTopFt.newInstance(url))
        }
        val titles = ArrayList<String>().also {
            it.add(getString(R.string.live_user))
            it.add(getString(R.string.fans_top_room))
        }
        // Titles are matched to fragments by index, so both lists must keep the same order and
        // length.
        val adapter = HomePageAdapter(childFragmentManager, items, titles)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

}
