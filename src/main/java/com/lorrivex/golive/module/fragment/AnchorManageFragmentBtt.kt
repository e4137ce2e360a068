/*
 * Lists the anchors in the current room's family and lets the user generate and copy a family
 * invite code, jump to a page by number, open an anchor's settings and remove an anchor after
 * confirming. The view model supplies the rows through its items LiveData, and each change
 * replaces the fragment's publishers list, which the inner adapter reads directly. A delete starts
 * in a confirm dialog, and DeleteAnchorAction posts the request and removes the row on success.
 * EventBus delivers TeamCode and EventDismiss events on the main thread while the view exists.
 */
package com.lorrivex.golive.module.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bt.basemodule.view.BtImage
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.TeamCode
import com.lorrivex.golive.bean.busevent.EventDismiss
import com.lorrivex.golive.databinding.FragmentAnchorManagerBinding
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.module.viewmodel.FamilyAnchorListVMBtt
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.net.ErrorInfo
import com.lorrivex.golive.net.OnError
import com.rxjava.rxlife.RxLife
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.toast.ToastUtil

class AnchorManageFragmentBtt : BaseFragmentBtt(), View.OnClickListener {

    private lateinit var binding: FragmentAnchorManagerBinding
    private var viewModel: FamilyAnchorListVMBtt? = null
    private lateinit var adapter: AnchorAdapter
    /**
     * This one list backs the adapter and is changed by the LiveData observer, by a successful
     * delete and by a dismiss event. Every change is followed by a notify call on the adapter,
     * which keeps the rows in step with the list.
     */
    private val publishers = mutableListOf<RoomPublisher>()

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_generate_code -> {
                // This only requests a code for the current room. The code appears later, when
                // onEvent(TeamCode) fills tvInviteCode and makes rlCodeContainer visible.
                RoomSocketModel.getInstance().getFamilyInviteCode(SubBean.get().roomId)
            }
            R.id.tv_copy_code -> {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", binding.tvInviteCode.text)
                clipboard.setPrimaryClip(clip)
                // The container is hidden after copying and stays hidden until the next TeamCode
                // event shows it.
                binding.rlCodeContainer.visibility = View.GONE
                ToastUtil.show(R.string.copy_success)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_anchor_manager, container, false)
        binding.setClickListener(this)
        viewModel = getViewModel(FamilyAnchorListVMBtt::class.java)
        // Loading starts before the view is built, but rows appear only after onViewCreated
        // attaches the observer, which LiveData then calls with the current value.
        viewModel?.refresh()
        // Registration here is paired with unregistration in onDestroyView, so events arrive only
        // while the binding exists. EventBus throws if the same subscriber registers twice, so the
        // two calls must stay paired.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = AnchorAdapter()
        binding.rvFamilyAnchors.adapter = adapter
        binding.setClickListener(this)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // onListChanged never notifies an adapter from an old view.
        viewModel!!.items.observe(viewLifecycleOwner, this::onListChanged)
        binding.rvFamilyAnchors.setOnLoadMoreListener {this.loadMore() }

        binding.etInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the field resets the list with requestPage(0, 1).
                if (TextUtils.isEmpty(s)) {
                    viewModel!!.requestPage(0, 1)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.etInput.setOnKeyListener{v, keyCode, event -> onEnterKey(v, keyCode, event)}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Fills in the invite code and reveals the container that holds it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(teamCode: TeamCode) {
        binding.rlCodeContainer.visibility = View.VISIBLE
        binding.tvInviteCode.text = teamCode.inviteCode
    }


    /**
     * The whole list is replaced on each change, not appended to. If the view model emits only a
     * new page, the earlier rows leave the screen.
     */
    private fun onListChanged(list: List<RoomPublisher>?) {
        publishers.clear()
        publishers.addAll(list!!)
        adapter.notifyDataSetChanged()
    }

    /**
     * Paging is handed to the view model, and the new rows arrive through the items observer
     * rather than from this call.
     */
    private fun loadMore(): Boolean {
        viewModel!!.loadMore()
        return false
    }

    /**
     * Rows are bound straight from the fragment's publishers list, so the item count and positions
     * follow that list.
     */
    inner class AnchorAdapter : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.family_anchor_item_layout, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val publisher = publishers[position]
            holder.headImage.setImageURI(Uri.parse(publisher.smallPic))
            holder.nameView.text = publisher.anchorName
            holder.idxView.text = getString(R.string.id, publisher.userIdx)
            holder.timeView.text = getString(R.string.join_family_time, publisher.joinTime)
            // The row removed when the delete succeeds is found again by the publisher's userIdx.
            holder.deleteView.setOnClickListener{
                v -> showDeleteConfirm(this@AnchorManageFragmentBtt, publisher, position, this@AnchorAdapter, v)
            }
            // The settings button shows only when getGiftRoom() returns 1. Both branches set
            // visibility because a recycled row keeps its previous state.
            holder.settingView.visibility = if (publisher.getGiftRoom() == 1) View.VISIBLE else View.GONE
            holder.settingView.setOnClickListener{
                v -> openSettings(publisher, this@AnchorManageFragmentBtt, v)
            }

        }

        private fun openSettings(anchor: RoomPublisher, fragment: AnchorManageFragmentBtt, v: View) {
            // The settings dialog gets only the anchor's userIdx and is shown in this fragment's
            // child manager.
            val df = RoomBobSettingDFBtt.create(anchor.userIdx)
            df.showIfNotShown(fragment.childFragmentManager)
        }

        private fun showDeleteConfirm(fragment: AnchorManageFragmentBtt, anchor: RoomPublisher,
                                      position: Int, adapter: AnchorAdapter, v: View) {

            // The prompt is formatted with the anchor's name. DeleteAnchorAction receives the
            // button code whenever either button is tapped.
            val confirm = CommonDFBtt.create(fragment.getString(R.string.delete_anchor_confirm, anchor.anchorName), R.string.cancel, R.string.ok)
            confirm.setClickCallback(DeleteAnchorAction(anchor, fragment, position, adapter))
            confirm.showIfNotShown(fragment.childFragmentManager)
        }

        override fun getItemCount(): Int {
            return publishers.size
        }
    }

    /**
     * Callback from the confirm dialog for one anchor. It acts on one button code only and does
     * nothing for any other.
     */
    class DeleteAnchorAction(private val publisher: RoomPublisher, private val fragment: AnchorManageFragmentBtt,
                                     private val position: Int, private val adapter: AnchorAdapter) : (Int) -> Unit {
        override fun invoke(which: Int) {
            // -1 is DialogInterface.BUTTON_POSITIVE, which CommonDFBtt passes for OK. Cancel
            // passes -2, which is ignored.
            if (which == -1) {
                deleteAnchor(which)
            }
        }

        private fun deleteAnchor(which: Int) {
            // The request sends the room id, the removed anchor's userIdx, the current user's idx
            // as fromidx and OperType 1. The reply is read as a string, delivered on the main
            // thread and tied to the activity's lifecycle by RxLife.
            BtRxHttpFunction.postEncryptJson("/api/Live/DelRoomAdmin")
                .add("roomid", SubBean.get().roomId)
                .add("useridx", publisher.userIdx)
                .add("fromidx", SubBean.get().idx)
                .add("OperType", 1)
                .asClass(String::class.java)
                .to(RxLife.asOnMain(fragment.requireActivity()))
                .subscribe({ reportDeleteSuccess(fragment, fragment.publishers.indexOfFirst { p -> p.userIdx == publisher.userIdx }, adapter, it) },
                    AnchorManageErrorHandler.instance)

        }

        companion object {
            /**
             * The position comes from a lookup made when the response arrives, because the list
             * may have changed in the meantime. Example: after a refresh the list is [A, B] and B
             * was deleted, so the lookup gives 1 and B is removed. If B is already gone the lookup
             * gives -1, and only the refresh and the toast happen.
             */
            private fun reportDeleteSuccess(fragment: AnchorManageFragmentBtt, position: Int,
                                            adapter: AnchorAdapter, result: String?) {
                // Removes the row matched to the publisher when the delete succeeds, if it is still listed.
                if (position >= 0) {
                    fragment.publishers.removeAt(position)
                }
                adapter.notifyDataSetChanged()
                ToastUtil.show(R.string.delete_sucess)
            }

            @JvmStatic
            fun reportError(info: ErrorInfo) {
                info.show(R.string.delete_fail)
            }
        }
    }

    /**
     * The six row views are looked up once per holder, so binding does not search the layout
     * again. Each lookup is asserted non-null.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headImage: BtImage
        val nameView: TextView
        val idxView: TextView
        val timeView: TextView
        val settingView: TextView
        val deleteView: TextView

        init {
            headImage = itemView.findViewById<BtImage>(R.id.sd_anchor_head)!!
            nameView = itemView.findViewById<TextView>(R.id.tv_name)!!
            idxView = itemView.findViewById<TextView>(R.id.tv_idx)!!
            timeView = itemView.findViewById<TextView>(R.id.tv_time)!!
            deleteView = itemView.findViewById<TextView>(R.id.tv_delete)!!
            settingView = itemView.findViewById<TextView>(R.id.tv_setting)!!
        }
    }

    /**
     * Removes the first listed anchor whose userIdx equals the event's target, but only when the
     * event's from-user is the current user. Example: if the current idx is 7, an event from 7 to
     * 12 removes the row with userIdx 12, while an event from 8 removes nothing. The adapter is
     * refreshed in either case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventDismiss: EventDismiss) {
        // Removing through the iterator avoids ConcurrentModificationException while the list is
        // walked. The break stops after the first match, so a second row with the same userIdx
        // stays.
        val it = publishers.iterator()
        while (it.hasNext()) {
            val next = it.next()
            if (SubBean.get().idx == eventDismiss.getFromIdx() && next.userIdx == eventDismiss.getToUserIdx()) {
                it.remove()
                break
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun onEnterKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            // The trim drops spaces and control characters, which covers every character at or
            // below ' '.
            val charString = binding.etInput.text.toString().trim { it <= ' ' }
            // Ignore input that is not a number instead of crashing
            val show = charString.toIntOrNull() ?: return true
            // Example: typing 3 and releasing Enter calls requestPage(3, 1).
            viewModel!!.requestPage(show, 1)
            return true
        }
        // Other keys, and the key-down half of Enter, are not consumed, so the EditText still
        // handles them.
        return false
    }
}
