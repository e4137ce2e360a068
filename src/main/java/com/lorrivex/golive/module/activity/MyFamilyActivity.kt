/*
 * Requests the user's live info from RoomSocketModel in onCreate and fills the screen when a
 * MyLiveBean arrives on the EventBus. That one handler sets the family row and replaces the day
 * list, so each repeated answer redraws the whole page. A BtJoinFamilyResult with ret 1 sends the
 * request again. The page is refreshed through that fresh answer, not by changing the views
 * directly.
 */
package com.lorrivex.golive.module.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtJoinFamilyResult
import com.lorrivex.golive.bean.MyLiveBean
import com.lorrivex.golive.bean.PublisherLiveInfo
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.databinding.ActivityMyFamilyBinding
import com.lorrivex.golive.model.RoomSocketModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The user's family (MeFt's layout_family): the family name and the user's live days, from the
 * room server's own-live answer (socket 5101). Without a family the name row leads to
 * InviteCodeActivity; a join there reloads this page.
 */
class MyFamilyActivity : AppRootActivity() {
    private lateinit var binding: ActivityMyFamilyBinding
    /**
     * A single list shared with DayAdapter by reference. onEvent clears and refills it in place,
     * so the adapter never needs a new list, only notifyDataSetChanged.
     */
    private val days = ArrayList<PublisherLiveInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflate(R.layout.activity_my_family)
        setTitle(R.string.my_family)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = DayAdapter(days)
        // Registration comes before the request, so the handler is in place whenever the answer is
        // posted.
        EventBus.getDefault().register(this)
        RoomSocketModel.getInstance().getMyUserInfo(SubBean.get().idx)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(myLive: MyLiveBean) {
        val familyName = myLive.familyName
        if (familyName.isNullOrEmpty()) {
            binding.tvFamilyName.setText(R.string.join_family)
            binding.tvFamilyName.setOnClickListener {
                startActivity(Intent(this, InviteCodeActivity::class.java))
            }
        } else {
            binding.tvFamilyName.text = familyName
            // Clears a listener set by an earlier answer that had no family, so a real family name
            // no longer opens the invite screen.
            binding.tvFamilyName.setOnClickListener(null)
        }
        // Cleared first, so a null day list leaves the list empty rather than keeping the previous
        // days.
        days.clear()
        myLive.dayList?.let { days.addAll(it) }
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: BtJoinFamilyResult) {
        if (result.ret == 1) {
            RoomSocketModel.getInstance().getMyUserInfo(SubBean.get().idx)
        }
    }

    private class DayAdapter(private val items: List<PublisherLiveInfo>) :
        RecyclerView.Adapter<DayAdapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * simple_list_item_2 holds text1 and text2, so both lookups find a view; !! would fail
             * at once if the layout lacked them.
             */
            val title: TextView = view.findViewById<TextView>(android.R.id.text1)!!
            val detail: TextView = view.findViewById<TextView>(android.R.id.text2)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val day = items[position]
            holder.title.text = day.date
            // live_day_info is filled with the live time and then the liushui value, in that
            // order.
            holder.detail.text = holder.itemView.context.getString(
                R.string.live_day_info, day.liveTime, day.liushui
            )
        }

        override fun getItemCount() = items.size
    }
}
