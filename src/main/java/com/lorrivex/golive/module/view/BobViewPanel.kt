/*
 * Bottom panel with a coin balance, a recharge link and a four-column gift grid. Choosing a gift
 * marks it as the single selection and posts an EventLiveRoomMsg carrying a Bob to EventBus. hide
 * and show slide the panel by animating its bottom margin between minus its height and 0 over 200
 * ms, and both rely on the parent giving MarginLayoutParams. initView runs from init, so the
 * layout is inflated and wired during construction.
 */
package com.lorrivex.golive.module.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.Bob
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.busevent.EventLiveRoomMsg
import com.lorrivex.golive.module.adapter.BobViewPanelAdapter
import com.lorrivex.golive.root.decoration.GridSpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import app.util.DensityUtil
import app.login.event.GiftManager
import app.home.AccountManager

class BobViewPanel(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Copied into every posted Bob as the recipient; it stays 0 until a caller sets it.
     */
    var otherId: Long = 0

    /**
     * Shared by hide and show: hide skips while it runs, and show cancels it.
     */
    var animator: ValueAnimator? = null

    init {
        initView()
    }

    private fun setBottomMargin(bottom: Int) {
        // The cast throws ClassCastException if the parent's layout params are not margin params.
        val layoutParams = getLayoutParams() as MarginLayoutParams
        layoutParams.bottomMargin = bottom
        setLayoutParams(layoutParams)
    }

    fun hide() {
        // While the stored animator runs, repeated hide calls are ignored instead of stacking
        // animations.
        if (animator == null || !animator!!.isRunning) {
            if (getVisibility() == VISIBLE) {
                // The margin goes from 0 to -height over 200 ms, and the panel becomes GONE
                // only when that ends.
                animator = ValueAnimator.ofInt(0, -height)
                animator!!.setDuration(200)
                animator!!.addUpdateListener { animation -> setBottomMargin((animation.getAnimatedValue() as Int)) }
                animator!!.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        setVisibility(GONE)
                    }
                })
                animator!!.start()
            }
        }
    }

    fun show() {
        // Cancelling fires hide's end listener, which sets GONE, and the new animator's start
        // listener then sets VISIBLE again.
        this.animator?.cancel()
        // With height 300 the margin runs from -300 to 0; before layout, when height is 0, nothing
        // visibly moves.
        val animator = ValueAnimator.ofInt(-height, 0)
        animator.setDuration(200)
        animator.addUpdateListener { animation: ValueAnimator ->
            setBottomMargin((animation.getAnimatedValue() as Int))
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setVisibility(VISIBLE)
            }
        })
        animator.start()
    }


    fun initView() {
        // 加载布局
        val view =
            LayoutInflater.from(getContext()).inflate(R.layout.view_bob_view_panel, this, true)
        val tvCoin = view.findViewById<TextView>(R.id.tv_coin)!!
        val tvCharge = view.findViewById<TextView>(R.id.tv_charge)!!
        val recyclerViewBob = view.findViewById<RecyclerView>(R.id.recycler_view_bob)!!
        // This shows a snapshot of the balance; later changes arrive only through the observer
        // below.
        tvCoin.setText(SubBean.get().cash.toString())
        tvCharge.setOnClickListener { view: View ->
            AccountManager.getInstance().openRecharge(getContext())
        }
        val context = getContext()
        // Only a LifecycleOwner context gets live updates; otherwise the coin text keeps its
        // initial value.
        if (context is LifecycleOwner) {
            SubBean.get().liveCash.observe(
                context as LifecycleOwner, { balance: Long? ->
                    tvCoin.setText(
                        balance.toString()
                    )
                }
            )
        }

        // 配置 RecyclerView
        recyclerViewBob.setLayoutManager(GridLayoutManager(context, 4))
        val gifts = GiftManager.getInstance(context).getGiftList()
        // The size check avoids indexing an empty list; otherwise the first gift starts out
        // selected.
        if (gifts.size > 0) {
            gifts[0].autoSelect = (true)
        }
        val adapter: BobViewPanelAdapter = BobViewPanelAdapter(gifts, R.layout.item_bob_view_panel)
        recyclerViewBob.setAdapter(adapter)
        recyclerViewBob.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtil.dp2px(5f)
            )
        ) // 设置间距
        adapter.setClickListener { parent, view, t, position ->
            for (bob in gifts) {
                bob.autoSelect = (false)
            }
            gifts[position].autoSelect = (true)
            Log.e("yy_team", "initView: " + gifts[position].giftId)
            // Each click posts one Bob with num 1, from the current user to otherId, onto the bus.
            val b = Bob()
            b.fromUserIdx = SubBean.get().idx
            b.toUserIdx = otherId
            b.num = 1
            b.giftId = t.giftId
            // The Bob is wrapped with type 20009 before it is posted.
            val eventLiveRoomMsg = EventLiveRoomMsg(20009, b)
            EventBus.getDefault().post(eventLiveRoomMsg)
            // A full rebind redraws both the old and the new selection.
            adapter.notifyDataSetChanged()
        }
    }
}
