/*
 * Dialog pinned to the bottom that lists the user's tasks. After the view is created it fetches
 * the task list, sorts it by weight, hands it to DutyManager and binds it to a fresh adapter. Each
 * row offers sign-in, claim or nothing depending on its id and status. While the fragment exists
 * it listens on EventBus for UpdateDuty, which marks the first row claimed. Claiming goes through
 * the API, and a successful result updates the row, refreshes cash over the room socket and shows
 * the reward as a toast or web page.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bt.baseui.adapter.BtMainAdapterBt
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.myduty.Duty
import com.lorrivex.golive.bean.myduty.DutyCompleteState
import com.lorrivex.golive.bean.myduty.UpdateDuty
import com.lorrivex.golive.databinding.RoomDutyAdapterBinding
import com.lorrivex.golive.databinding.RoomDutyLayoutBinding
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.root.app.App
import app.util.CommonUtils
import app.util.DensityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.api.GoliveApi
import app.login.event.DutyManager
import common.ClickGuard
import app.toast.ToastUtil

class RoomDutyDFBtt: BaseDFBtt() {

    private lateinit var layoutBinding: RoomDutyLayoutBinding
    /**
     * Backing list for the adapter and the list passed to DutyManager; handleDutyList refills it
     * in place.
     */
    private val duties = mutableListOf<Duty>()
    private var adapter: DutyAdapter? = null

    private fun loadDuties() {
        // The subscription is handed to addRequests; errors are only printed, so the view stays as
        // inflated.
        addRequests(GoliveApi.fetchMyTasks().subscribe({
            handleDutyList(it)
        }, { it.printStackTrace() }))
    }

    /**
     * Each load replaces the list contents and builds a new adapter. An empty result shows the
     * no-task layout and hides the list.
     */
    private fun handleDutyList(data: List<Duty>) {
        duties.clear()
        duties.addAll(data)
        sortDuties()
        layoutBinding.recycleView.layoutManager = LinearLayoutManager(requireActivity())
        adapter = DutyAdapter(duties)
        DutyManager.getInstance().setDuties(duties)
        layoutBinding.recycleView.adapter = adapter
        layoutBinding.roomNoTaskLayout.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        layoutBinding.recycleView.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun sortDuties() {
        if (duties.size > 0) {
            // Sets a process-wide system property that selects the legacy merge sort for object
            // sorting; it stays set after this method returns.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true")
            // Higher weight first, so weights 3, 7, 5 become 7, 5, 3.
            duties.sortWith { a, b ->
                b.weight.compareTo(a.weight)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events are received for the whole
        // fragment lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        layoutBinding = DataBindingUtil.inflate(inflater, R.layout.room_duty_layout, container, false)
        // Needs the dialog to exist already; sets the enter and exit animation of its window.
        dialog!!.window?.attributes?.windowAnimations = R.style.popwin_anim_style
        return layoutBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(duty: UpdateDuty?) {
        // Only the first row after sorting, the one with the highest weight, is set to claimed.
        // The adapter exists whenever the list is non-empty, since handleDutyList sets both.
        if (CommonUtils.isNotEmpty(duties)) {
            duties[0].status = 2
            adapter!!.notifyItemChanged(0)
        }
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle(Gravity.BOTTOM,
            WindowManager.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(400F))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadDuties()
    }

    private inner class DutyAdapter(data: List<Duty>) : BtMainAdapterBt<Duty, RoomDutyAdapterBinding>(
        data, R.layout.room_duty_adapter
    ) {

        override fun bindItem(binding: RoomDutyAdapterBinding, model: Duty, position: Int) {
            binding.tvState.text = model.title
            binding.tvTitle.text = model.content
            binding.tvContent.setOnClickListener { v: View? ->
                onItemClick(model, v, this, position)
            }
            // Reset before each bind because row views are reused, so an earlier row's enabled or
            // selected state would otherwise remain.
            binding.tvContent.isEnabled = true
            binding.tvContent.isSelected = false
            // The row with id 1 is sign-in: status 2 shows done and disabled, and any other status
            // is selected with the sign-in label.
            if (model.id == 1) {
                val finish = model.status == 2
                binding.tvContent.setText(if (finish) R.string.already_get else R.string.sign_in)
                if (finish) {
                    binding.tvContent.isEnabled = false
                } else {
                    binding.tvContent.isSelected = true
                }
            } else {
                // Other rows: status 1 is claimable and selected, status 2 is claimed and
                // disabled, and anything else shows not yet done.
                when (model.status) {
                    1 -> {
                        binding.tvContent.isSelected = true
                        binding.tvContent.setText(R.string.get)
                    }
                    2 -> {
                        binding.tvContent.isEnabled = false
                        binding.tvContent.setText(R.string.already_get)
                    }
                    else -> binding.tvContent.setText(R.string.no_accomplish)
                }
            }
        }

        private fun onItemClick(item: Duty, view: View?, adapter: DutyAdapter, i: Int) {
            if (ClickGuard.isFastClick()) {
                return
            }
            val status = item.status
            val id = item.id
            if (item.id == 1) {
                //签到功能
                val signDayDFBtt = TaskSignDayDFBtt()
                // Opens the sign-in dialog as a child of this one, whatever the row's status.
                signDayDFBtt.showIfNotShown(childFragmentManager)
            } else if (status == 0) {
                // An unfinished task closes the list.
                dismiss()
            } else {
                //领取
                GoliveApi.receiveTask(id).subscribe(
                    {
                        // The position i comes from the last bind of this row.
                        onCompleteState(item, adapter, i, it)
                    }, {
                        onCompleteError(it)
                    })
            }
        }

        private fun onCompleteState(item: Duty, adapter: DutyAdapter, i: Int, data: DutyCompleteState?) {
            // A null result or null taskResult changes nothing. Otherwise the row takes the
            // server's status and is redrawn at its bound position.
            if (data?.taskResult != null) {
                item.status = data.taskResult.status
                adapter.notifyItemChanged(i)
                // Cash is refreshed before the reward is shown.
                RoomSocketModel.getInstance().updateCash4Charge()
                // showType 1 reports the coin reward as a toast, 2 opens the reward page.
                if (data.taskResult.showType == 1) {
                    val msg = App.getInstance().getString(R.string.task_complete_reward, data.taskResult.coin)
                    ToastUtil.show(msg)
                } else if (data.taskResult.showType == 2) {
                    val fragment = WebViewDFBtt.create(data.taskResult.rewardUrl)
                    fragment.showIfNotShown(childFragmentManager)
                }
            }
        }

        private fun onCompleteError(throwable: Throwable) {
            // Shows the error message as it is.
            ToastUtil.show(throwable.message)
        }
    }
}
