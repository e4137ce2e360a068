/*
 * Lists the users held by BlackUserManager in a RecyclerView and lets the user remove any row. A
 * row's listener sends the removal request through GoliveApi. On success the matching entry is
 * dropped from the list, BlackUserManager is told, and the adapter redraws; on failure only a
 * toast is shown. The same MutableList instance is handed to the adapter and to every callback, so
 * edits to it are what the adapter displays.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.GoliveApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BlackUser
import com.lorrivex.golive.databinding.MeBlackFragmentBinding
import com.lorrivex.golive.module.adapter.MeBlackAdapter
import com.rxjava.rxlife.RxLife
import app.login.event.BlackUserManager
import app.toast.ToastUtil

class MyBlackFt : BaseFragmentBtt() {

    /**
     * The user at the clicked position is read before the request, so only its id travels through
     * the async call. The subscription is bound to the fragment's lifecycle by RxLife, and its
     * callbacks run on the main thread.
     */
    private fun onDeleteClick(list: MutableList<BlackUser>, fragment: MyBlackFt, adapter: MeBlackAdapter, view: View, position: Int) {
        val blackUser = list[position]
        val blackId = blackUser.toUseridx
        GoliveApi.operateBlackUser(2, blackId)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.asOnMain(fragment))
                .subscribe({ response: String -> onDeleteSucces(list, blackId, adapter, response) }
                ) { throwable: Throwable -> onDeleteError(throwable) }
    }

    /**
     * Searches by id rather than by position, since the list may have shifted while the request
     * was pending. The break means only the first entry with that id is removed.
     */
    private fun onDeleteSucces(list: MutableList<BlackUser>, blackId: Long, adapter: MeBlackAdapter, response: String) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val blackUser = iterator.next()
            if (blackUser.toUseridx == blackId) {
                iterator.remove()
                break
            }
        }
        ToastUtil.show(R.string.delete_sucess)
        BlackUserManager.getInstance().removeBlackUser(blackId)
        adapter.notifyDataSetChanged()
    }

    private fun onDeleteError(throwable: Throwable) {
        ToastUtil.show(R.string.delete_fail)
    }

    private lateinit var mBinding: MeBlackFragmentBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?
                              , savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.me_black_fragment, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list: MutableList<BlackUser> = BlackUserManager.getInstance().blackUsers
        val adapter = MeBlackAdapter(list)
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.mRecyclerView.setAdapter(adapter)
        adapter.setListener { view: View, position: Int ->
                this.onDeleteClick(list, this, adapter, view, position)
        }
    }
}
