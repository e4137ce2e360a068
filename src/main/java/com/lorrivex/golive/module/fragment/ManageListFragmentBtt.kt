/*
 * Shows the room's administrators in a pull-to-refresh list and lets the user remove one. onCreate
 * fetches the view model and asks it to refresh. onViewCreated observes the view model's items,
 * builds the adapter once and afterwards only notifies it. A delete posts a request to the server
 * and, on success, removes the entry through the view model so the observer redraws. Tapping a row
 * opens that user's info dialog.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import listener.ChatEventHandler
import listener.MessageListener
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtFamilyManage
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.databinding.FragmentManagerListBinding
import com.lorrivex.golive.module.adapter.ManageListAdapterBt
import com.lorrivex.golive.module.viewmodel.ManageListVMBtt
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.net.ErrorInfo
import com.lorrivex.golive.net.OnError
import com.rxjava.rxlife.RxLife
import app.toast.ToastUtil

/**
 * 管理员列表
 */
class ManageListFragmentBtt : BaseFragmentBtt(), MessageListener<BtFamilyManage>, ChatEventHandler {
    private var viewModel: ManageListVMBtt? = null
    private var adapter: ManageListAdapterBt? = null
    private lateinit var binding: FragmentManagerListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onViewCreated dereferences viewModel with !!, so this lookup must give a non-null model
        // before the view is created.
        viewModel = getViewModel(ManageListVMBtt::class.java)?.apply {
            refresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_manager_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = viewModel!!
        vm.items.observe(viewLifecycleOwner) {
            binding.isLoading = !it.isNullOrEmpty()
            binding.recyclerView.setLoading(false)
            binding.refreshLayout.isRefreshing = false
            // notifyDataSetChanged returns Unit, so the elvis branch runs only while adapter is
            // null: the first emission builds the adapter and wires row clicks and deletes to this
            // fragment, and later emissions just redraw.
            adapter?.notifyDataSetChanged() ?: ManageListAdapterBt(vm.items.value).also {
                adapter = it
                it.setClickListener(this)
                it.setListener(this)
                binding.recyclerView.adapter = adapter
            }
        }
        binding.refreshLayout.setOnRefreshListener { viewModel?.reload() }
    }

    override fun onItemClick(group: ViewGroup, view: View, manage: BtFamilyManage, position: Int) {
        SubInfoDFBtt.newInstance(manage.useridx).showIfNotShown(childFragmentManager)
    }

    override fun onDeleteClick(view: View, position: Int) {
        // The admin is read from the view model's current items by adapter position before the
        // request is sent, so this captured entry is the one removed on success.
        val admin = viewModel!!.currentItems[position]
        BtRxHttpFunction.postEncryptJson("/api/Live/DelRoomAdmin")
            .add("roomid", SubBean.get().roomId)
            .add("useridx", admin.useridx)
            .add("fromidx", SubBean.get().idx)
            .add("OperType", 0)
            .asClass(String::class.java)
            .to(RxLife.asOnMain(this))
            .subscribe({ _: String ->
                viewModel?.removeManage(admin)
                ToastUtil.show(R.string.delete_sucess)
            }, ManageListErrorHandler.instance)
    }

    companion object {
        @JvmStatic
        fun showError(error: ErrorInfo) {
            error.show(R.string.delete_fail)
        }
    }
}
