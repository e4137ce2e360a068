/*
 * Plays queued room effects one at a time as SVGA animations, taking each from the room view model
 * in a fixed priority: big-win prize, then mount, then first big gift. Each pick fills at most one
 * of the three pending fields, and `playGiftAnimation` and `showPendingEffect` check them in that
 * same order. For a gift, the sender and receiver avatars are downloaded in parallel and injected
 * into the animation before it plays. When a one-loop animation ends or fails, `onFinished` clears
 * the fields and `dispatchPending` takes the next item. When nothing is left, the fragment removes
 * itself.
 */
package com.lorrivex.golive.module.fragment

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import manager.SoundManager
import app.util.DensityUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.Bob
import com.lorrivex.golive.bean.BtLuckyWinBig
import com.lorrivex.golive.bean.SeatBus
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.databinding.FragmentSvgaBinding
import com.lorrivex.golive.module.viewmodel.RoomVMBtt
import com.rxjava.rxlife.lifeOnMain

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.net.URL
import java.util.concurrent.TimeUnit

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaFt : BaseFragmentBtt(), SVGACallback {

    companion object Factory {
        @JvmStatic
        fun newInstance(): SvgaFt {
            return SvgaFt()
        }

        /**
         * Keeps the order sender then receiver; either bitmap may be null.
         */
        private fun zipHeads(h1: Bitmap?, h2: Bitmap?): List<Bitmap?> {
            val arr = ArrayList<Bitmap?>()
            arr.add(h1)
            arr.add(h2)
            return arr
        }

        /**
         * Also accepts the empty list produced on download failure, in which case both heads are
         * null and the animation plays without avatars.
         */
        private fun playWithHeads(instance: SvgaFt, svga: String?, heads: List<Bitmap?>) {
            val h1: Bitmap? = if (heads.isNotEmpty()) heads[0] else null
            val h2: Bitmap? = if (heads.size > 1) heads[1] else null
            instance.playSvga(svga, h1, h2)
        }

        /**
         * Repeats the pick order of `onViewCreated` for the next item. It then hides the text and
         * mount overlays left from the previous item, which happens even when the fragment is
         * being removed.
         */
        private fun dispatchPending(instance: SvgaFt) {
            instance.winBigPrize = instance.viewModel!!.takeOutWinBigPrize()
            if (instance.winBigPrize == null) {
                instance.mountSeat = instance.viewModel!!.takeOutMount()
                if (instance.mountSeat == null) {
                    instance.pendingGift = instance.viewModel!!.takeOutFirstBigGift()
                }
            }
            if (instance.winBigPrize != null || instance.mountSeat != null || instance.pendingGift != null) {
                instance.playGiftAnimation()
            } else if (instance.fragmentManager != null) {
                // `commitAllowingStateLoss` avoids an exception if this runs after the host has
                // saved its state.
                instance.requireFragmentManager().beginTransaction().remove(instance).commitAllowingStateLoss()
            }
            instance.binding.secondTextView.visibility = View.GONE
            instance.binding.mountsLayout.visibility = View.GONE
            instance.binding.firstTextView.visibility = View.GONE
        }

        private fun getBinding(instance: SvgaFt): FragmentSvgaBinding {
            return instance.binding
        }

        private fun buildHeadDrawable(instance: SvgaFt, h1: Bitmap?, h2: Bitmap?): SVGADynamicEntity {
            return instance.makeHeadDrawable(h1, h2)
        }
    }

    /**
     * The three pending fields are reset together in `onFinished` before the next pick.
     */
    private var pendingGift: Bob? = null
    private var mountSeat: SeatBus? = null
    private var winBigPrize: BtLuckyWinBig? = null

    private lateinit var binding: FragmentSvgaBinding

    /**
     * Assigned in `onViewCreated`; the `!!` uses elsewhere rely on that having happened.
     */
    private var viewModel: RoomVMBtt? = null

    private lateinit var svgaParser: SVGAParser


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_svga, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any gift sound that is still playing when the view goes away.
        SoundManager.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(RoomVMBtt::class.java)
        winBigPrize = viewModel!!.takeOutWinBigPrize()
        if (winBigPrize == null) {
            mountSeat = viewModel?.takeOutMount()
            if (mountSeat == null) {
                pendingGift = viewModel?.takeOutFirstBigGift()
            }
        }
        // Must be created before `playGiftAnimation`, because `playSvga` uses this lateinit
        // parser.
        svgaParser = SVGAParser(requireActivity())
        // Registers this fragment so `onFinished` runs when the animation ends.
        binding.svgaImageView.setCallback(this)
        playGiftAnimation()
    }

    /**
     * Returns without playing anything when no item is pending.
     */
    private fun playGiftAnimation() {
        var svga = if (winBigPrize == null) null else winBigPrize!!.svgaUrl
        if (svga == null) {
            svga = if (mountSeat == null) null else mountSeat!!.svga
        }
        if (svga == null) {
            if (pendingGift == null) {
                return
            }

            svga = pendingGift!!.giftCartoon

            // 把两个头像的 bitmap 下载合并成一个列表，失败时返回空列表
            val h1 = downloadHead(pendingGift!!.headUrl)
            val h2 = downloadHead(pendingGift!!.toHeadUrl)
            // Waits for both avatars; if either download fails or times out, the empty list is
            // used, so the gift still plays.
            val zipped = Observable.zip(h1, h2) { t1, t2 -> zipHeads(t1, t2) }
                    .onErrorReturnItem(ArrayList<Bitmap?>())
            // Delivers the result on the main thread, tied to this fragment's lifecycle.
            zipped.lifeOnMain(this).subscribe { playWithHeads(this, svga, it) }
        } else {
            playSvga(svga, null, null)
        }

    }

    /**
     * Blocks on Glide's future on an io thread for at most 3 seconds; a timeout is emitted as an
     * error.
     */
    private fun downloadHead(url: String): Observable<Bitmap> {
        return Observable.fromFuture(Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(RequestOptions().circleCrop())
                .submit(), 3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
    }

    /**
     * `h1` is the sender avatar and `h2` the receiver's; the key strings must match image names
     * inside the SVGA file.
     */
    private fun makeHeadDrawable(h1: Bitmap?, h2: Bitmap?): SVGADynamicEntity {
        val dynamicItem = SVGADynamicEntity()
        if (h1 != null) {
            dynamicItem.setDynamicImage(h1, "righthead")
        }
        if (h2 != null) {
            dynamicItem.setDynamicImage(h2, "lefthead")
        }
        return dynamicItem
    }

    /**
     * A null URL makes `URL(...)` throw; the catch then calls `onFinished`, so the queue still
     * moves on.
     */
    private fun playSvga(svgaUrl: String?, h1: Bitmap?, h2: Bitmap?) {
        try {
            svgaParser.decodeFromURL(URL(svgaUrl), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Skips playback once the fragment is detached from its activity.
                    if (activity == null) {
                        return
                    }
                    val hr = buildHeadDrawable(this@SvgaFt, h1, h2)
                    val drawable = SVGADrawable(videoItem, hr)
                    getBinding(this@SvgaFt).svgaImageView.setImageDrawable(drawable)
                    // A single loop means `onFinished` fires after one pass, which drives the
                    // queue.
                    getBinding(this@SvgaFt).svgaImageView.loops = 1
                    getBinding(this@SvgaFt).svgaImageView.startAnimation()

                    // The text overlay appears once playback has started.
                    showPendingEffect()
                }

                override fun onError() {
                    // A decode failure is handled like the end of the animation.
                    onFinished();
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            onFinished()
        }
    }

    fun showPendingEffect() {
        if(winBigPrize!=null){
            binding.secondTextView.setText(android.text.Html.fromHtml(getString(R.string.win_big_prize_desc,winBigPrize!!.fromName,winBigPrize!!.content)))
            binding.secondTextView.visibility=View.VISIBLE
        }else if (mountSeat != null) {
            // Uses the name and photo from the room's user list when the user is found; otherwise
            // the mount's own values stay.
            val user = viewModel!!.findRoomUserById(mountSeat!!.useridx)
            if (user != null) {
                mountSeat!!.setNickname(user.nickname)
                mountSeat!!.head = user.photo
            }
            binding.mountsLayout.showMountsInfo(mountSeat!!)
            binding.mountsLayout.visibility = View.VISIBLE
            // Slides the mount panel in from 200dp to the right over 200 ms.
            ObjectAnimator.ofFloat(binding.mountsLayout, "translationX", DensityUtil.dp2px(200F).toFloat(), 0F).setDuration(200).start()
        } else if (pendingGift != null) {
            showGiftInfo(pendingGift!!)
            SoundManager.play(pendingGift?.audio)
        }
    }

    private fun showGiftInfo(b: Bob) {
        val sub = SubBean.get()
        // The current user appears as the "me" string when sending and as "you" when receiving.
        val fromNickName = if (b.fromUserIdx == sub.idx) getString(R.string.me) else b.fromName
        val toNickName = if (b.toUserIdx == sub.idx) getString(R.string.you) else b.toName
        binding.firstTextView.text = Html.fromHtml(getString(R.string.send_cocos_gift_info, fromNickName, toNickName, b.name))
        binding.firstTextView.visibility = View.VISIBLE
    }

    /**
     * Clears the fields before dispatching so the next pick starts from a clean state. The hop to
     * the UI thread is needed because this can be called from the player's callback; if the
     * activity is gone, nothing further is dispatched.
     */
    override fun onFinished() {
        SoundManager.stop()
        winBigPrize = null
        mountSeat = null
        pendingGift = null
        activity?.runOnUiThread {
            dispatchPending(this)
        }
    }
    override fun onRepeat() {

    }

    override fun onStep(frame: Int, percentage: Double) {

    }
    fun stopAnimation(){
        binding.svgaImageView.stopAnimation();
        binding.svgaImageView.clearAnimation()
    }
}
