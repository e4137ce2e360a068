/*
 * Shows a chat with one other user as a bottom dialog. It pages stored messages from LocalStore
 * into a list ordered newest first, adds new messages from EventBus, and sends text through
 * RoomSocketModel. The messages list is shared by the adapter, the paging code and onEvent. page
 * and noMoreData control paging, and the scroll listener keeps autoScroll updated. onCreate
 * registers for events and reads the arguments, and onViewCreated builds the list and loads the
 * first page. onPause marks the chat read, and onDestroy unregisters.
 */
package com.lorrivex.golive.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.ChatEventHandler;

import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.busevent.ChatDetailEvent;
import com.lorrivex.golive.bean.dbbean.ChatDetailInfo;
import com.lorrivex.golive.databinding.ChatDetailDfBinding;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.activity.SubCenterlActivity;
import com.lorrivex.golive.module.adapter.ChatDetailRoomAdapterBt;
import com.lorrivex.golive.module.view.TouchRecyclerView;
import com.lorrivex.golive.root.app.App;
import com.rxjava.rxlife.RxLife;

import observer.ResultObserver;

import app.track.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.util.GsonUtils;

import app.util.CommonUtils;
import app.util.DensityUtil;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;

import com.vansz.glideimageloader.GlideImageLoader;

import storage.LocalStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.login.event.UnreadCountManager;

import common.NetworkUtils;
import app.toast.ToastUtil;

import listener.SimpleTextWatcher;

public class ChatDetailDFBtt extends BaseDFBtt implements View.OnClickListener, ChatEventHandler {

    private ChatDetailDfBinding binding;
    private ChatDetailRoomAdapterBt adapter;
    private String title = "", headImage = "";
    /**
     * Next page index for observeChatDetails; advanced on each request and stepped back when a
     * page comes back empty.
     */
    private int page = 0;
    private long otherIdx;
    private Transferee imageTransfer;
    /**
     * noMoreData is set once an empty page arrives and is never reset, so paging stops for good.
     * autoScroll is true while the newest messages are in view.
     */
    private boolean noMoreData, autoScroll = true;
    /**
     * Index 0 is the newest message: older pages are appended at the end and new events are
     * inserted at 0.
     */
    private List<ChatDetailInfo> messages = new ArrayList<>();
    /**
     * Default 1; with 0 and a customer-service peer, onCreateView hides the input area.
     */
    private int systemFlag = 1;

    /**
     * With the reversed layout, the last position is the oldest message at the top, so reaching it
     * when scrolling stops loads an older page.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            final LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            final int lastCompletePos = lm.findLastCompletelyVisibleItemPosition();
            // For example, with 20 messages a fully visible position 19 triggers the next page.
            if (lastCompletePos == this.getCount() - 1) {
                loadMessages(false);
            }
            // True when any of positions 0 to 2 is fully visible. When nothing is fully visible,
            // the call returns -1, which also gives true.
            autoScroll = lm.findFirstCompletelyVisibleItemPosition() < 3;
        }

        private int getCount() {
            return messages.size();
        }
    };

    public static ChatDetailDFBtt newInstance(final long otherId, final String title, final String headImage) {
        // Uses systemFlag 1, so the input area stays visible.
        return newInstance(otherId, title, headImage, 1);
    }

    public static ChatDetailDFBtt newInstance(final long otherId, final String title, final String headImage, final int systemFlag) {
        final Bundle args = new Bundle();
        args.putLong("otherIdx", otherId);
        args.putString("title", title);
        args.putString("headImage", headImage);
        args.putInt("systemFlag", systemFlag);
        final ChatDetailDFBtt f = new ChatDetailDFBtt();
        f.setArguments(args);
        return f;
    }

    private void loadMessages(final boolean scrollToTop) {
        if (noMoreData) {
            return;
        }
        // page++ uses the current index and advances it at once, so two quick calls ask for
        // different pages.
        LocalStore.getInstance(getActivity())
                .observeChatDetails(otherIdx, page++)
                .to(RxLife.asOnMain(this))
                .subscribe(new ResultObserver<List<ChatDetailInfo>>() {
                    @Override
                    protected void onResult(final List<ChatDetailInfo> data) {
                        // An empty page undoes the increment and stops further loads; the list is
                        // left unchanged.
                        if (data.size() == 0) {
                            page--;
                            noMoreData = true;
                            return;
                        }
                        // Each page is appended after the loaded messages, placing it above them
                        // on screen.
                        messages.addAll(data);
                        // Only the first load passes true; position 0 is the newest message, at
                        // the bottom.
                        if (scrollToTop) {
                            binding.recyclerView.scrollToPosition(0);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void sendMessage2() {
        String content = binding.etInput.getText().toString();
        // Whitespace-only input is ignored.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        if (!TextUtils.isEmpty(content)) {
            content = CommonUtils.removeTrailingNewlines(content);
            // Input that is empty once trailing newlines are removed is not sent.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            EventTracker.trackSendMessage();
            long toIdx = otherIdx;
            // Any peer the app treats as customer service is addressed as the fixed id 10000
            // instead of otherIdx.
            if (App.getInstance().isCustomerService(otherIdx)) {
                toIdx = 10000L;
            }
            // The sender's level, sex and grade level travel as a JSON string with the message.
            final Map<String, Object> map = new HashMap<>();
            map.put("vip", SubBean.get().getLevel());
            map.put("sex", SubBean.get().getSex());
            map.put("gradelevel", SubBean.get().getGradeLevel());
            // Nothing is added to messages here; onEvent adds any message whose sender and
            // receiver match this chat.
            RoomSocketModel.getInstance().sendMessage(toIdx, 1, title, headImage, content, GsonUtils.toJson(map));
            binding.etInput.setText("");
        }
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.etInput);
    }

    @Override
    public void onItemChildClick(@NonNull final View itemView, final int position) {
        switch (itemView.getId()) {
            case R.id.sd_left_head:
                if (messages.get(position) != null) {
                    // fromIdx is narrowed to int for createIntent, so values beyond the int range
                    // are truncated.
                    startActivity(SubCenterlActivity.createIntent(getActivity(), (int) messages.get(position).getFromIdx()));
                }
                break;
            case R.id.sd_right_head:
                startActivity(SubCenterlActivity.createIntent(getActivity(), (int) SubBean.get().getIdx()));
                break;
            case R.id.iv_left_photo:
            case R.id.iv_right_photo:
                // Photos with empty content open no viewer.
                if (!CommonUtils.isNotEmpty(messages.get(position).getContent())) {
                    return;
                }
                // One Transferee is created on first use and reused for later taps.
                if (imageTransfer == null) {
                    imageTransfer = Transferee.getDefault(getActivity());
                }
                final TransferConfig config = TransferConfig.build()
                        .setImageLoader(GlideImageLoader.with(getActivity()))
                        .bindImageView((ImageView) itemView, messages.get(position).getContent());

                imageTransfer.apply(config).show(new Transferee.OnTransfereeStateChangeListener() {
                    @Override
                    public void onDismiss() {
                        // Restores the translucent status bar once the viewer closes, if the
                        // fragment is still attached.
                        if (getActivity() != null)
                            StatusBarUtils.setTranslucentStatusBar(getActivity().getWindow());
                    }

                    @Override
                    public void onShow() {
                    }
                });
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        if (id == R.id.iv_back) {
            dismiss();
            return;
        }
        // This check runs for every id other than iv_back, so without a connection nothing else
        // is handled.
        if (!NetworkUtils.isConnected(requireContext())) {
            ToastUtil.show(R.string.network_error);
            return;
        }
        if (id == R.id.tv_send) {
            sendMessage2();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive while the fragment
        // exists, even without a view.
        EventBus.getDefault().register(this);
        final Bundle bundle = getArguments();
        // Without arguments the defaults remain: otherIdx 0, empty title and head image,
        // systemFlag 1.
        if (bundle == null) {
            return;
        }
        otherIdx = bundle.getLong("otherIdx");
        title = bundle.getString("title");
        headImage = bundle.getString("headImage");
        systemFlag = bundle.getInt("systemFlag");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.chat_detail_df, container, false);
        binding.setClickListener(this);
        binding.tvTitle.setText(title);
        if (App.getInstance().isCustomerService(otherIdx) && systemFlag == 0) {
            binding.clContent.setVisibility(View.GONE);

        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Uses the binding of the last created view to detach the scroll listener.
        binding.recyclerView.removeOnScrollListener(scrollListener);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ChatDetailEvent event) {
        // Only events of type 1 are handled.
        if (event.getType() != 1) {
            return;
        }
        final ChatDetailInfo chatDetailInfo = (ChatDetailInfo) event.getData();
        final long userIdx = SubBean.get().getIdx();
        // Accepts messages in either direction between the two users. With otherIdx 7 and own idx
        // 3, messages 7→3 and 3→7 are added, while 7→5 is dropped.
        final boolean from_flag = otherIdx == chatDetailInfo.getFromIdx() && userIdx == chatDetailInfo.getToIdx();
        final boolean to_flag = otherIdx == chatDetailInfo.getToIdx() && userIdx == chatDetailInfo.getFromIdx();
        if ((from_flag || to_flag)) {
            messages.add(0, chatDetailInfo);
            if (null != adapter) {
                // Inserting one item at 0 animates just the new bottom row.
                adapter.notifyItemRangeInserted(0, 1);
            }
            // Scrolls to the new message only while the newest messages are in view, so reading
            // older history is not interrupted.
            if (autoScroll) {
                binding.recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen marks the chat read both in local storage and in the unread counter.
        LocalStore.getInstance(getActivity()).markChatRead(otherIdx);
        UnreadCountManager.getInstance().clearUnread(otherIdx);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the dialog to the bottom at a height of 240dp, once the window exists.
        applyWindowStyle(Gravity.BOTTOM, -1, DensityUtil.dp2px(240.0f));
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        adapter = new ChatDetailRoomAdapterBt(messages, R.layout.chat_detail_room_adapter);
        adapter.setListener(this);
        final LinearLayoutManager lm = new LinearLayoutManager(requireContext());
        // Together, these two settings put position 0 at the bottom and fill from there, like a
        // chat.
        lm.setStackFromEnd(true);
        lm.setReverseLayout(true);
        final TouchRecyclerView recyclerView = binding.recyclerView;
        // Touching the list hides the keyboard.
        recyclerView.setOnTouchRecyclerViewListener(this::hideKeyboard);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        loadMessages(true);
        binding.etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // tvAction is enabled only while the trimmed text is non-empty.
                binding.tvAction.setEnabled(s.toString().trim().length() > 0);

            }
        });
    }
}
