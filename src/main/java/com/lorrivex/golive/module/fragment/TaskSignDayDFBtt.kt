/*
 * Shows a centered sign-in dialog with a seven-cell day grid, filled from the first entry that
 * fetchSignTasks returns. bindSign stores that entry's step and sets the message and button, then
 * bindDays builds one Duty per day into the list the adapter reads. A tap on the sign button sends
 * receiveTask for DutyManager's first duty. A successful result marks cell step - 1 complete in
 * that same list, disables the button, refreshes cash and posts the reward on EventBus.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.myduty.Duty
import com.lorrivex.golive.bean.myduty.DutyCompleteState
import com.lorrivex.golive.databinding.DialogTaskSignDayBinding
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.module.adapter.SignDayAdapterBt
import com.lorrivex.golive.root.app.App
import com.lorrivex.golive.root.decoration.GridSpacingItemDecoration
import com.rxjava.rxlife.RxLife
import app.api.GoliveApi
import app.login.event.DutyManager
import app.util.CommonUtils
import org.greenrobot.eventbus.EventBus
import app.util.DensityUtil
import app.toast.ToastUtil

class TaskSignDayDFBtt : BaseDFBtt(), View.OnClickListener {
    private var adapter: SignDayAdapterBt? = null
    /**
     * Copied from the fetched duty in bindSign; handleSignResult indexes duties with step - 1, so
     * it must be set before a sign result arrives.
     */
    private var step = 0
    /**
     * The same list instance is handed to the adapter, so changes made here show once the adapter
     * is notified.
     */
    private val duties: MutableList<Duty> = ArrayList()
    private lateinit var binding: DialogTaskSignDayBinding
    /**
     * Enabled shows the sign-in text, disabled shows the signed text, so the button also marks
     * today's state.
     */
    private fun updateSignButton(signable: Boolean) {
        binding.signAction.isEnabled = signable
        binding.signAction.text = if (signable) getString(R.string.sign_in) else getString(R.string.signed)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_task_sign_day, container, false
        )
        binding.setClickHandler(this)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle(Gravity.CENTER, DensityUtil.dp2px(311), DensityUtil.dp2px(380))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gridLayoutManager = GridLayoutManager(requireActivity(), 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With 4 columns, cells 0 to 3 fill row one and cells 4 and 5 take half of row
                // two; the seventh cell (position 6) spans 2 and fills the rest.
                return if (position == 6) {
                    2
                } else {
                    1
                }
            }
        }
        binding.dayList.layoutManager = gridLayoutManager
        val gridSpacingItemDecoration = GridSpacingItemDecoration(4, DensityUtil.dp2px(13f))
        binding.dayList.addItemDecoration(gridSpacingItemDecoration)
        // RxLife ties the subscription to this fragment's lifecycle, and failures only show a
        // toast.
        addRequests(GoliveApi.fetchSignTasks()
            .to(RxLife.`as`(this))
            .subscribe({ days: List<Duty?> -> bindDays(days) }) { throwable: Throwable -> bindError(throwable) })
    }

    private fun bindDays(days: List<Duty?>) {
        // Null or empty data binds nothing, so the grid stays empty and step stays 0.
        if (!CommonUtils.isNotEmpty(days)) {
            return
        }
        val day = days[0] ?: return
        bindSign(day)
        // Example with step 3: if status is 1, days 1 and 2 are complete and day 3 is not; if
        // status is 2, days 1 to 3 are complete; days 4 to 7 are incomplete either way.
        for (i in 1..7) {
            if (i == day.step && day.status != 2) {
                duties.add(Duty(false, day.step))
            } else {
                duties.add(Duty(i <= day.step, day.step))
            }
        }
        adapter = SignDayAdapterBt(duties)
        binding.dayList.adapter = adapter
    }

    private fun bindError(error: Throwable) {
        ToastUtil.show(App.getInstance().getString(R.string.sign_data_error))
    }

    private fun bindSign(duty: Duty) {
        step = duty.step
        if (CommonUtils.isNotEmpty(duty.content)) {
            binding.signMessage.text = duty.content
        }
        // Only status 1 lets the user sign; any other status shows the signed state.
        updateSignButton(duty.status == 1)
    }

    /*
     * 处理签到返回
     * */
    private fun handleSignResult(state: DutyCompleteState?) {
        // A null state or null taskResult leaves the grid and button untouched and shows no toast.
        if (state == null || state.taskResult == null) {
            return
        }
        val result = state.taskResult
        ToastUtil.show(getString(R.string.task_complete_reward, result!!.coin))
        // Step 3 updates the list entry at index 2 and the adapter row at the same position.
        val duty = duties[step - 1]
        if (duty != null) {
            duty.isComplete = true
        }
        adapter?.notifyItemChanged(step - 1)
        updateSignButton(false)
        // Runs after the local UI update; posting the result lets other EventBus subscribers react
        // to the reward.
        RoomSocketModel.getInstance().updateCash4Charge()
        EventBus.getDefault().post(result)
    }

    private fun handleSignError(error: Throwable) {
        ToastUtil.show(error.message)
    }

    /*
     * 处理签到事件
     * */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismiss()
            R.id.sign_action -> {
                // This local list shadows the field: the request uses DutyManager's first duty,
                // not the list fetched for the grid.
                val duties = DutyManager.getInstance().duties
                if (duties == null || !CommonUtils.isNotEmpty(duties)) {
                    return
                }
                addRequests(GoliveApi.receiveTask(duties[0].id)
                    .to(RxLife.`as`(this))
                    .subscribe({ duty: DutyCompleteState? ->
                        handleSignResult(
                            duty
                        )
                    }) { error: Throwable -> handleSignError(error) })
            }
        }
    }
}
