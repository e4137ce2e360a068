/*
 * Shows a gift panel whose gifts are grouped under tabs, lets the user send the selected gift or
 * cancel, and slides itself in and out by animating its bottom margin. Construction calls refresh,
 * which writes the cash text and then runs loadData. loadData binds the cached gift data from
 * GiftManager or, if that data is incomplete, starts a network fetch whose result is regrouped in
 * onDataLoaded before it is bound. The subscription field is shared by the fetch and the attach
 * and detach callbacks, so at most one request is pending at a time. Send, cancel and the end of a
 * hide animation are all reported through bobPanelClickListener.
 */
package com.lorrivex.golive.module.bob

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.Bob
import com.lorrivex.golive.bean.BobList
import com.lorrivex.golive.bean.BtTable
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.databinding.RoomBobPanelViewBinding
import io.reactivex.rxjava3.disposables.Disposable
import app.util.CommonUtils
import api.ApiService
import app.login.event.GiftManager
import panel.BobPanelClickListener
import panel.GiftSelector
import app.toast.ToastUtil
import java.util.LinkedHashMap

class RoomBobView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context,attrs,defStyleAttr) {
    private val binding : RoomBobPanelViewBinding
    private var gifts: List<Bob>? = null
    private var tabs : List<BtTable>? = null
    /**
     * Tabs are read from this map's keys in onDataLoaded, so the map's insertion order is the
     * order in which tabs are shown.
     */
    private var giftsByTab : LinkedHashMap<BtTable,MutableList<Bob>>? = null
    /**
     * Stays set after a fetch completes and is cleared only on detach, so it also marks that a
     * request has already been made for this attachment.
     */
    private var subscription: Disposable? = null
    var bobPanelClickListener : BobPanelClickListener? = null
        set(value) {
            field = value
        }

    var animator : ValueAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Passing this as the parent with attach set to true adds the inflated layout as a child
        // of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.room_bob_panel_view,this,true)
        refresh()
        setClickListeners()
    }

    // Uses the cached gift data when it is complete, otherwise fetches it.
    private fun loadData() {
        val giftManager = GiftManager.getInstance(context)
        tabs = giftManager?.tabs
        giftsByTab = giftManager?.giftsByTab
        gifts = giftManager?.giftList
        // Either part missing is enough to refetch, because showTabs needs both the tab list and
        // the grouped map.
        if (giftsByTab.isNullOrEmpty() || tabs.isNullOrEmpty()){
            requestData();
        }
        else{
            showTabs()
        }
    }

    private fun showTabs() {
        tabs?.apply { binding.giftTabViewPager.bindGifts(giftsByTab,this) }
    }

    private fun setClickListeners() {
        binding.giftTabViewPager.mBinding.cancelButton.setOnClickListener(::onCancelClick)
        binding.btnSend.setOnClickListener(::onSendClick)
    }

    private fun onCancelClick(view: View?) {
        bobPanelClickListener?.onCancel()
    }

    private fun onSendClick(view: View?) {
        // The check uses the shared GiftSelector singleton, yet the gift sent below is the pager's
        // current gift, not the selection list.
        if (GiftSelector.getInstance().selectedGifts.size == 0){
            ToastUtil.show(R.string.pelease_select_send_gift)
            return
        }
        bobPanelClickListener?.onSend(binding.giftTabViewPager.currentGift)
    }


    private fun requestData() {
        subscription = ApiService.fetchGiftList()
            .subscribe(
                { onDataLoaded(it)}, { onLoadError(it) }
            )
    }

    private fun onDataLoaded(bobList: BobList) {
        gifts = bobList.giftList
        var tabTables = bobList.tabList
        // If GiftManager returns no instance, giftsByTab and tabs both become null and showTabs
        // binds nothing.
        giftsByTab = GiftManager.getInstance(context)?.mapGiftsByTab(tabTables,gifts)
        tabs = giftsByTab?.keys?.toList()
        showTabs()
    }

    // Load failures are ignored.
    private fun onLoadError(throwable: Throwable){

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fetch started during construction leaves subscription set, so the first attach does
        // not send a second request.
        if (subscription == null && (giftsByTab.isNullOrEmpty() || tabs.isNullOrEmpty())) {
            requestData()
        }
    }

    override fun onDetachedFromWindow() {
        // Disposing stops result callbacks into a detached view, and clearing the field lets a
        // later attach fetch again if the data is still incomplete.
        subscription?.dispose()
        subscription = null
        super.onDetachedFromWindow()
    }

    private fun refresh() {
        binding.giftTabViewPager.mBinding.cashText.setText(SubBean.get().cash.toString())
        loadData()
    }

    private fun setBottomMargin(bottomMargin: Int) {
        // Throws ClassCastException unless the parent supplies MarginLayoutParams; assigning the
        // params back triggers a new layout pass.
        val params = layoutParams as MarginLayoutParams
        params.bottomMargin = bottomMargin
        layoutParams = params
    }

    private fun onBottomMarginAnimation(animation: ValueAnimator) {
        val bottomMargin: Int = animation.getAnimatedValue() as Int
        setBottomMargin(bottomMargin)
    }

    private fun onShowAnimationUpdate(animation: ValueAnimator) {
        val bottomMargin: Int = animation.getAnimatedValue() as Int
        setBottomMargin(bottomMargin)
    }

    // Slides the panel out through a negative bottom margin, then hides it.
    fun hide() {
        // Only hide stores its animator in this field, so this check blocks repeated hides while
        // one is running but never waits for a show.
        if (animator != null && animator!!.isRunning()) {
            return
        }
        // The bottom margin animates from 0 to minus the height in pixels; a height of
        // 300 ends at -300 after 200 ms.
        animator = ValueAnimator.ofInt(0, -height)
        animator?.setDuration(200)
        animator?.addUpdateListener(::onBottomMarginAnimation)
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Visibility becomes GONE only once the slide finishes, so the panel stays visible
                // while it moves.
                setVisibility(GONE)
                bobPanelClickListener?.onHide(binding.giftTabViewPager.currentGift)
            }
        })

        animator?.start()
    }

    val isPanelShown: Boolean
        get(){
            return getVisibility() == VISIBLE
        }

    fun show() {
        // Runs in the opposite direction to hide: a height of 300 starts at -300 and reaches 0,
        // and the view is made visible as soon as the animation starts.
        val animator = ValueAnimator.ofInt(-height, 0)
        animator.setDuration(200)
        animator.addUpdateListener(::onShowAnimationUpdate)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setVisibility(VISIBLE)
            }
        })
        animator.start()
    }

    fun setCash(cash : Long?)
    {
        // Kotlin renders a null cash as the text "null".
        binding.giftTabViewPager.mBinding.cashText.setText(cash.toString())
    }

    fun showSendHint()
    {
        // Only the first selected room sub is named, and the hint text is left as it was when
        // nothing is selected.
        if (CommonUtils.isNotEmpty(GiftSelector.getInstance().selectedRoomSubs))
        {
            var roomSub = GiftSelector.getInstance().selectedRoomSubs[0]
            binding.tvSendName.setText(resources.getString(R.string.go_send_name,roomSub?.nickname))
        }
    }
}
