/*
 * Shows the room's public chat from RoomVMBtt in a RecyclerView laid out bottom-up, with the
 * newest message at adapter position 0. A new message scrolls the list to the newest row, or
 * raises an unread count shown in a badge if the user has scrolled back three or more rows.
 * Scrolling back down lowers or clears the count. A second, reward-only list can be attached with
 * setupRewardList, which must run before onRewardMessage because rewardAdapter stays null until
 * then.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtRoomMsg;
import com.lorrivex.golive.module.adapter.MessagePublicAdapterBt;
import com.lorrivex.golive.module.fragment.RoomWorkFuncFt;
import com.lorrivex.golive.module.view.PublicMessageRecyclerView;
import com.lorrivex.golive.module.view.WrapContentLinearLayoutManager;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;

import java.util.List;

import app.util.DensityUtil;
import app.util.SpUtil;
import listener.MessageListener;

/**
 * 公屏消息 列表管理
 */
public class PublicMessagePanel {

    private FragmentActivity activity;
    /**
     * Count of new rows above the first visible one that the user has not seen; shown in
     * unreadView while greater than zero.
     */
    private int unreadCount = 0;
    private RoomVMBtt liveRoomViewModel;

    private PublicMessageRecyclerView publicRecycler;
    private TextView unreadView;
    private MessagePublicAdapterBt publicAdapter;
    // 只存储礼物打赏信息，用于只显示礼物的地方
    private MessagePublicAdapterBt rewardAdapter;

    public PublicMessagePanel(FragmentActivity activity, RoomVMBtt liveRoomViewModel
            , PublicMessageRecyclerView publicMsgRecyclerView, TextView tvUnreadCount) {
        this.activity = activity;
        this.liveRoomViewModel = liveRoomViewModel;
        this.publicRecycler = publicMsgRecyclerView;
        this.unreadView = tvUnreadCount;
        setupPublicList();
    }

    private void setupPublicList() {
        // Reverse layout plus stack-from-end puts position 0 at the bottom, so new rows inserted
        // at index 0 appear as the newest line.
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);
        // 列表布局反转显示
        layoutManager.setReverseLayout(true);
        // 列表布局反转, 顺序显示
        layoutManager.setStackFromEnd(true);
        // 从底部开始显示
        publicRecycler.setLayoutManager(layoutManager);
        publicAdapter = new MessagePublicAdapterBt(activity, liveRoomViewModel.getPublicChatList());
        // A saved font size of -1 means none was chosen. Otherwise the list height changes by
        // (size - 15) times dp2px(5): size 17 makes it two steps taller, and size 13 makes it two
        // steps shorter.
        float adjustSize = SpUtil.getInt("adjust_font_size", -1);
        if (adjustSize != -1) {
            publicRecycler.adjustHeight((adjustSize - 15) * DensityUtil.dp2px(5));
            publicAdapter.setTextSize(adjustSize);
        }
        publicRecycler.setVerticalFadingEdgeEnabled(true);
        publicRecycler.setFadingEdgeLength(50);
        publicRecycler.setAdapter(publicAdapter);
        publicRecycler.scrollToPosition(0);
        // With position 0 visible the newest row is on screen, so the unread count clears.
        // Otherwise the count can only fall to the first visible position: with 5 unread and
        // position 2 on top, 2 remain.
        publicRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    unreadCount = 0;
                    unreadView.setVisibility(View.GONE);
                } else if (firstVisibleItemPosition < unreadCount) {
                    unreadCount = firstVisibleItemPosition;
                    unreadView.setText(activity.getString(R.string.num, unreadCount));
                }
            }
        });
    }

    public MessagePublicAdapterBt getPublicAdapter() {
        return publicAdapter;
    }

    public MessagePublicAdapterBt getRewardAdapter() {
        return rewardAdapter;
    }

    public void addItemListener(MessageListener messageListener) {
        publicAdapter.addMessageListener(messageListener);
    }

    public void setupRewardList(RecyclerView gift_msg_recyclerview) {
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity);
        // 列表布局反转显示
        layoutManager.setReverseLayout(true);
        // 列表布局反转, 顺序显示
        layoutManager.setStackFromEnd(true);
        // 从底部开始显示
        gift_msg_recyclerview.setLayoutManager(layoutManager);
        rewardAdapter = new MessagePublicAdapterBt(activity, liveRoomViewModel.getRewardChatList());
        gift_msg_recyclerview.setVerticalFadingEdgeEnabled(true);
        gift_msg_recyclerview.setFadingEdgeLength(50);
        gift_msg_recyclerview.setAdapter(rewardAdapter);
        gift_msg_recyclerview.scrollToPosition(0);
    }

    /**
     * Expects the view model's list to have changed already.
     */
    public void onNewMessage() {
        if (publicAdapter == null) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) publicRecycler.getLayoutManager();
        // 滚动到第三条消息 就不要再动了 否则未读消息 + 1
        int position = layoutManager.findFirstVisibleItemPosition();
        List<BtRoomMsg> dataList = liveRoomViewModel.getPublicChatList();
        // A true isItemChanged on the head row means the latest message was updated in place, so
        // row 0 is rebound rather than inserted.
        boolean firstItemChanged = dataList.size() > 0 && dataList.get(0).isItemChanged();
        // Within the first three rows the user counts as reading the bottom, so unread is reset
        // and the list snaps to the newest row.
        if (position < 3) {
            setUnreadCount(0);
            unreadView.setVisibility(View.GONE);
            if (firstItemChanged) {
                publicAdapter.notifyItemChanged(0);
            } else {
                publicAdapter.notifyItemInserted(0);
            }
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else if (firstItemChanged) {
            // 某一次的数据变化了 只重新显示第一条数据
            publicAdapter.notifyItemChanged(0);
        } else {
            unreadCount++;
            publicAdapter.notifyItemInserted(0);
            unreadView.setText(activity.getString(R.string.num, unreadCount));
            // The badge stays hidden while RoomWorkFuncFt.currentPanel is anything but -1;
            // restoreUnread shows it again later from the kept count.
            unreadView.setVisibility(RoomWorkFuncFt.currentPanel != -1 ? View.GONE : View.VISIBLE);
        }
    }

    /** A message for the public chat (the room's system tips come this way), shown if the chat filter keeps it. */
    public void addRoomMessage(BtRoomMsg msg) {
        if (liveRoomViewModel.addChat(msg)) {
            onNewMessage();
        }
    }

    /** The public chat shown again after a panel covered it: the rows are bound anew. */
    public void refresh() {
        if (publicAdapter != null) {
            publicAdapter.notifyDataSetChanged();
        }
    }

    public void setUnreadCount(int count) {
        this.unreadCount = count;
    }

    public void clearUnread() {
        unreadCount = 0;
        unreadView.setVisibility(View.GONE);
    }

    public void restoreUnread() {
        if (unreadCount > 0) {
            unreadView.setText(activity.getString(R.string.num, unreadCount));
            unreadView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs setupRewardList to have run; the whole reward list is rebound for each accepted
     * message.
     */
    public void onRewardMessage(BtRoomMsg rewardMsg) {
        if (liveRoomViewModel.addRewardChat(rewardMsg)) {
            rewardAdapter.notifyDataSetChanged();
        }
    }

}
