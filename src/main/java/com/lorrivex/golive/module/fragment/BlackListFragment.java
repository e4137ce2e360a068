/*
 * Shows the list of Black entries from an activity-scoped BlackListVM, with pull-to-refresh and
 * per-row removal. onCreate fetches the view model and calls refresh, and onViewCreated observes
 * its items. onBlackListChanged then stops the loading indicators and creates the adapter once.
 * Tapping a row opens SubInfoDFBtt for that user. Tapping a row's child view posts an operate
 * request, and on success removes the entry from the view model and shows a toast.
 */
package com.lorrivex.golive.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import listener.ChatEventHandler;
import listener.MessageListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.Black;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.databinding.BlackListFragmentBinding;
import com.lorrivex.golive.module.adapter.BlackListAdapter;
import com.lorrivex.golive.module.viewmodel.BlackListVM;
import com.lorrivex.golive.net.BtBaseUrl;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import app.toast.ToastUtil;

public class BlackListFragment extends BaseFragmentBtt implements MessageListener<Black>, ChatEventHandler {

    private BlackListFragmentBinding binding;
    private BlackListVM viewModel;

    private BlackListAdapter adapter;

    @Override
    public void onItemClick(final ViewGroup parent, final View view, final Black item, final int position) {
        // showIfNotShown uses the class name as tag, so repeated taps do not stack several info
        // dialogs.
        SubInfoDFBtt.newInstance(item.getUseridx()).showIfNotShown(getChildFragmentManager());
    }

    @Override
    public void onItemChildClick(final View view, final int position) {
        // The entry is taken before the request, so the callback removes that object even if
        // positions shift meanwhile.
        final Black currentItem = viewModel.getCurrentItems().get(position);
        // The response body is not inspected: any successful response counts as deleted, and any
        // error shows the failure toast.
        RxHttp.postEncryptJson(BtBaseUrl.getLives("/api/RoomBlack/operate"))
                .add("useridx", SubBean.get().getIdx())
                .add("roomid", SubBean.get().getRoomId())
                .add("toUseridx", currentItem.getUseridx())
                .add("opertype", 2)
                .add("token", SubBean.get().getWebToken())
                .asClass(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.asOnMain(this))
                .subscribe(jsonObject -> deleteBlack(currentItem,jsonObject), BlackListFragment::onDeleteError);
    }

    private void deleteBlack(final Black currentItem,String jsonObject) throws Throwable {
        viewModel.removeBlack(currentItem);
        ToastUtil.show(R.string.delete_sucess);
    }

    /**
     * Static because it uses no fragment state; the same toast is shown for every error.
     */
    private static void onDeleteError(final Throwable throwable) throws Throwable {
        ToastUtil.show(R.string.delete_fail);
    }

    private void onBlackListChanged(final List<Black> collected) {
        // True only when the list has at least one entry; null or empty gives false.
        boolean hidden = null != collected && collected.size() > 0;
        binding.setHidden(hidden);
        binding.recyclerView.setLoading(false);
        binding.refreshLayout.setRefreshing(false);
        // The adapter is built once over the list held by the view model's LiveData; later
        // emissions only call notifyDataSetChanged on that same adapter.
        if (null == adapter) {
            adapter = new BlackListAdapter(viewModel.getItems().getValue());
            adapter.setClickListener(this);
            adapter.setListener(this);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshList() {
        this.viewModel.reload();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = getViewModel(BlackListVM.class);
        // Loading starts in onCreate rather than with the view, so recreating the view does not
        // reload; pull-to-refresh calls reload instead.
        viewModel.refresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.black_list_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // The adapter field outlives the view, so a recreated view reattaches it here instead of
        // building a new one.
        if (null != adapter) {
            binding.recyclerView.setAdapter(adapter);
        }
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so binding is not touched afterwards.
        viewModel.getItems().observe(getViewLifecycleOwner(), this::onBlackListChanged);
        binding.refreshLayout.setOnRefreshListener(this::refreshList);
    }
}
