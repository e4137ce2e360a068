/*
 * Shows the end-of-watch screen with the watched anchor, a follow button and a way to jump to
 * another room. onCreate reads the anchor list and watched id from RoomVMBtt. onViewCreated looks
 * the anchor up in that list and falls back to fetchUserInfo when it is absent, then sets the
 * follow button from FansManager. Clicks pass through ClickGuard and either follow the anchor,
 * hand the first online anchor to listener.onRoomEnded, or call listener.onFinish. Follow failures
 * go to WatchEndErrorHandler, and the companion handleError shows the follow error message.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtFollowCode
import com.lorrivex.golive.bean.RoomSub
import com.lorrivex.golive.bean.SubInfo
import com.lorrivex.golive.databinding.FragmentWatchEndBinding
import com.lorrivex.golive.module.viewmodel.RoomVMBtt
import com.lorrivex.golive.net.ErrorInfo
import com.lorrivex.golive.net.OnError
import com.rxjava.rxlife.RxLife
import app.api.GoliveApi
import app.login.event.FansManager
import app.util.ImageLoader
import common.ClickGuard

/**
 * Des:观看结束页面
 */
class WatchEndFt : EndFt(), View.OnClickListener {

    private lateinit var binding: FragmentWatchEndBinding
    private var anchorList: ArrayList<RoomSub>? = null
    private var watchAnchorId: Long = 0
    private var currentAnchor: RoomSub? = null
    /**
     * Set once in onViewCreated; later follow results do not change it.
     */
    private var following = false

    private var viewModel: RoomVMBtt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(RoomVMBtt::class.java)
        // The view model is the only source of anchorList, and onViewCreated dereferences it with
        // !!, so the list must be present by then.
        if (viewModel != null) {
            anchorList = viewModel!!.getAnchorList()
            watchAnchorId = viewModel!!.getWatchAnchorId()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_watch_end, container, false
        )
        binding.setClickListener(this)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //先判断是否已经关注
        following = FansManager.getInstance().containsFan(watchAnchorId)
        // The first entry whose idx equals the watched id is used.
        for (subInfoListBean in anchorList!!) {
            if (subInfoListBean.idx == watchAnchorId) {
                currentAnchor = subInfoListBean
                break
            }
        }
        // When the anchor is not in the list, its data is bound later, asynchronously, in
        // onAnchorInfoLoaded.
        if (currentAnchor == null) {
            //请求网络获取用户信息
            loadAnchorInfo(watchAnchorId)
        }
        updateFollowButton(following)

        if (currentAnchor != null) {
            bindAnchorData(currentAnchor!!.photo, currentAnchor!!.nickname, currentAnchor!!.idx)
        }
    }

    private fun updateFollowButton(following: Boolean) {
        // Skips the update when the fragment is detached from its activity.
        if (activity == null) {
            return
        }
        if (following) {
            binding.tvFollow.setText(R.string.followed)
            binding.tvFollow.isEnabled = false
        } else {
            binding.tvFollow.setText(R.string.follow)
            binding.tvFollow.isEnabled = true
        }
    }

    private fun followAnchor() {
        // Sends 1 as the second argument; a failure goes to the shared WatchEndErrorHandler
        // instance.
        GoliveApi.setFollowing(watchAnchorId, 1).to(RxLife.`as`<BtFollowCode>(this))
            .subscribe(::onFollowResult, WatchEndErrorHandler.instance)
    }

    private fun onFollowResult(btFollowCode: BtFollowCode) {
        // Flips the state read in onViewCreated, so a success shows the followed state and
        // disables the button.
        updateFollowButton(!following)
    }

    /*
     * 获取主播信息*/
    private fun loadAnchorInfo(accountId: Long) {
        GoliveApi.fetchUserInfo(accountId).to(RxLife.`as`<SubInfo>(this))
            .subscribe(::onAnchorInfoLoaded, { _: Throwable -> })
    }

    /*
     * 处理查询用户信息*/
    private fun onAnchorInfoLoaded(subInfo: SubInfo) {
        val userBase = subInfo.userBase
        val head = userBase.smallPic
        val nickName = userBase.anchorName
        val userIdx = userBase.userIdx
        bindAnchorData(head, nickName, userIdx)
    }

    /*
     * 观看其他直播
     * */
    private fun openOtherAnchor() {
        // Skips entries whose online value is 0 and hands the first remaining one to the listener;
        // with none online, nothing happens.
        for (subInfoListBean in anchorList!!) {
            if (subInfoListBean.online == 0) {
                continue
            }
            listener?.onRoomEnded(subInfoListBean)
            break
        }
    }

    /*
     * 绑定页面数据
     * */
    private fun bindAnchorData(head: String, nickName: String, userIdx: Long) {
        binding.nameView.text = nickName
        binding.idView.text = getString(R.string.id, userIdx)
        binding.avatarView.setImage(head)
        // The same avatar URL also becomes the background of the root layout.
        ImageLoader.loadBackground(head, binding.layoutRoot, 30.0)
    }

    /*
     * 主播错误消息
     * */

    /*
     * 页面点击事件
     * */
    override fun onClick(v: View) {
        // Taps that come too fast are dropped before any action runs.
        if (ClickGuard.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.tv_follow -> followAnchor()
            R.id.tv_other -> openOtherAnchor()
            R.id.btn_back -> listener?.onFinish()
        }
    }

    companion object {
        /** A failed follow (WatchEndErrorHandler). */
        @JvmStatic
        fun handleError(info: ErrorInfo) {
            // Shows the follow-error string through the ErrorInfo passed in.
            info.show(R.string.follow_error)
        }
    }
}
