/*
 * Lists the room's publishers with avatar, scrolling nickname, live tag and up to five stars. An
 * avatar tap goes through handleItemClick. It first stops when offline or on a fast click. It then
 * branches on the signed-in user's led value, on whether the view model reports live, and on
 * whether the tapped publisher is the user, online, or currentUserIdx. Depending on the branch it
 * opens an InviteMoreDialogFragment with a type code, asks to confirm starting a live, forwards
 * the publisher to the listener, or shows a toast. currentUserIdx marks the highlighted publisher;
 * setting it rebinds the list.
 */
package com.lorrivex.golive.module.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.activity.RoomActivity;
import com.lorrivex.golive.module.fragment.AlertDFBtt;
import com.lorrivex.golive.module.fragment.InviteMoreDialogFragment;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;

import java.util.HashMap;
import java.util.List;

import app.util.DensityUtil;
import callback.ResultConsumer;

import common.ClickGuard;
import common.NetworkUtils;
import app.toast.ToastUtil;

public class RoomPublisherListAdapter extends RecyclerView.Adapter<RoomPublisherListAdapter.PublisherViewHolder> {

    /**
     * Receives a fixed click label when an online publisher is selected in the non-120 branch.
     */
    private HashMap<String, String> clickStats = new HashMap<>();
    private LayoutInflater inflater;
    private List<RoomSub> publishers;
    private FragmentActivity activity;
    /**
     * The publisher idx compared during binding and clicks to decide the highlight and which taps
     * are ignored.
     */
    private long currentUserIdx;
    /**
     * 70dp converted to pixels once and used as both width and height when loading avatars.
     */
    private int avatarSize;
    /**
     * Null until setPublisherListener; the online-publisher tap paths call it, so it must be set
     * before those taps happen.
     */
    private OnPublisherSelectListener publisherListener = null;
    private RoomVMBtt viewModel;

    public RoomPublisherListAdapter(FragmentActivity activity, List<RoomSub> publishers, long currentUserIdx, RoomVMBtt vmBtt) {
        inflater = LayoutInflater.from(activity);
        this.publishers = publishers;
        this.activity = activity;
        this.currentUserIdx = currentUserIdx;
        this.avatarSize = DensityUtil.dp2px(70.0F);
        this.viewModel = vmBtt;
    }

    @Override
    public void onBindViewHolder(PublisherViewHolder holder, int position) {
        RoomSub sub = publishers.get(position);
        holder.avatar.loadImage(sub.getPhoto(), avatarSize, avatarSize);
        holder.nickname.setText(sub.getNickname());
        holder.nickname.setSelected(true);
        // The live tag shows for any online publisher, but it is selected and given the bordered
        // background only for currentUserIdx. Every branch resets the background so recycled
        // holders keep no old highlight.
        if (sub.getOnline() != 0) {
            holder.liveTag.setVisibility(View.VISIBLE);
            if (sub.getIdx() == currentUserIdx) {
                holder.liveTag.setSelected(true);
                holder.publisherView.setBackgroundResource(R.drawable.shape_publisher_liveing_bg);
            } else {
                holder.liveTag.setSelected(false);
                holder.publisherView.setBackgroundResource(0);
            }
        } else {
            holder.liveTag.setVisibility(View.GONE);
            holder.publisherView.setBackgroundResource(0);
        }
        // A star level n shows the first n stars: level 3 shows stars 1 to 3 and hides 4 and 5.
        // Levels above 5 show all five, and level 0 hides the whole layout.
        holder.starLayout.setVisibility(sub.getStarLevel() > 0 ? View.VISIBLE : View.GONE);
        holder.star1.setVisibility(sub.getStarLevel() > 0 ? View.VISIBLE : View.GONE);
        holder.star2.setVisibility(sub.getStarLevel() > 1 ? View.VISIBLE : View.GONE);
        holder.star3.setVisibility(sub.getStarLevel() > 2 ? View.VISIBLE : View.GONE);
        holder.star4.setVisibility(sub.getStarLevel() > 3 ? View.VISIBLE : View.GONE);
        holder.star5.setVisibility(sub.getStarLevel() > 4 ? View.VISIBLE : View.GONE);
        // The lambda captures this position's RoomSub, so a tap acts on the publisher that was
        // bound.
        holder.avatar.setOnClickListener(view -> handleItemClick(sub, view));
    }

    private void handleItemClick(RoomSub sub, View view) {
        // checkNetworkAvailable returns true when there is no connection, after showing a toast,
        // so true means stop here.
        if (checkNetworkAvailable()) {
            return;
        }
        if (ClickGuard.isFastClick()) {
            return;
        }
        boolean isLive = viewModel.isLive();
        // With led 120, every tap opens InviteMoreDialogFragment except a tap on yourself while
        // not live. Otherwise taps toast, confirm a live, select a publisher, or do nothing.
        if (SubBean.get().getLed() == 120) {
            RoomPublisher roomPublisher = viewModel.getAnchor();
            // While live, the dialog type is 1 for yourself, 4 for another online publisher who is
            // not currentUserIdx, and 3 for anyone else. All of them carry the anchor's room id
            // from the view model.
            if (isLive) {
                if (sub.getIdx() == SubBean.get().getIdx()) {
                    InviteMoreDialogFragment dialogFragment = new InviteMoreDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("peport_dialog_roomuser", sub);
                    bundle.putInt("peport_dialog_type", 1);
                    bundle.putLong("peport_dialog_userid", roomPublisher.getRoomId());
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(activity.getSupportFragmentManager(), "reportPopupWindow");
                } else if (sub.getOnline() != 0 && sub.getIdx() != currentUserIdx) {
                    InviteMoreDialogFragment dialogFragment = new InviteMoreDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("peport_dialog_roomuser", sub);
                    bundle.putInt("peport_dialog_type", 4);
                    bundle.putLong("peport_dialog_userid", roomPublisher.getRoomId());
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(activity.getSupportFragmentManager(), "reportPopupWindow");
                } else {
                    InviteMoreDialogFragment dialogFragment = new InviteMoreDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("peport_dialog_roomuser", sub);
                    bundle.putInt("peport_dialog_type", 3);
                    bundle.putLong("peport_dialog_userid", roomPublisher.getRoomId());
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(activity.getSupportFragmentManager(), "reportPopupWindow");
                }
            } else {
                // While not live, tapping yourself asks to start a live. An online publisher gets
                // type 2, whose look-live callback forwards to publisherListener; an offline one
                // gets type 3.
                if (sub.getIdx() == SubBean.get().getIdx()) {
                    showLiveConfirmDialog();
                } else if (sub.getOnline() != 0) {
                    InviteMoreDialogFragment dialogFragment = new InviteMoreDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("peport_dialog_roomuser", sub);
                    bundle.putInt("peport_dialog_type", 2);
                    bundle.putLong("peport_dialog_userid", roomPublisher.getRoomId());
                    dialogFragment.setArguments(bundle);
                    // The method reference evaluates publisherListener at this point, so a null
                    // listener throws here rather than later.
                    dialogFragment.setLookLiveListener(publisherListener::onPublisherSelected);
                    dialogFragment.show(activity.getSupportFragmentManager(), "reportPopupWindow");
                } else {
                    InviteMoreDialogFragment dialogFragment = new InviteMoreDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("peport_dialog_roomuser", sub);
                    bundle.putInt("peport_dialog_type", 3);
                    bundle.putLong("peport_dialog_userid", roomPublisher.getRoomId());
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(activity.getSupportFragmentManager(), "reportPopupWindow");
                }
            }

        } else {
            // While live outside led 120, only a tap on someone else who is offline or already
            // current shows the no-live toast; every other tap does nothing.
            if (isLive) {
                if (sub.getIdx() != SubBean.get().getIdx() && (sub.getOnline() == 0 || sub.getIdx() == currentUserIdx)) {
                    ToastUtil.show(R.string.no_live);
                }
            } else {
                if (sub.getIdx() == SubBean.get().getIdx()) {
                    showLiveConfirmDialog();
                } else if (sub.getOnline() != 0) {
                    // Tapping the publisher who is already current does nothing.
                    if (sub.getIdx() != currentUserIdx) {
                        clickStats.put("room_micOrder_click", "onMic");
                        publisherListener.onPublisherSelected(sub);
                    }
                } else {
                    ToastUtil.show(R.string.no_live);
                }
            }

        }
    }

    /**
     * Returns true, after a network-error toast, when the activity has no connection; false means
     * the caller may proceed.
     */
    public boolean checkNetworkAvailable() {
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtil.show(R.string.network_error);
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return publishers == null ? 0 : publishers.size();
    }

    /**
     * showIfNotShown keeps repeated taps from stacking confirm dialogs.
     */
    public void showLiveConfirmDialog() {
        AlertDFBtt alertDialog = AlertDFBtt.forMessage(activity.getString(R.string.is_confirm_live));
        alertDialog.setOnButtonClickListener(this::onLiveConfirmResult);
        alertDialog.showIfNotShown(activity.getSupportFragmentManager());
    }

    /**
     * Only the result -1 starts the live, and only when the activity, cast to RoomActivity, has a
     * room controller; any other result is ignored.
     */
    private ResultConsumer onLiveConfirmResult(Integer result) {
        if (result == -1 && ((RoomActivity) activity).getRoomController() != null) {
            ((RoomActivity) activity).getRoomController().startLive();
        }
        return null;
    }


    @Override
    public RoomPublisherListAdapter.PublisherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached, because
        // RecyclerView adds it itself.
        View view = inflater.inflate(R.layout.item_publisher, parent, false);
        return new PublisherViewHolder(view);
    }

    /**
     * Looks up each child view once so binding does no view searches.
     */
    static class PublisherViewHolder extends RecyclerView.ViewHolder {

        private BtImage avatar;
        private TextView nickname;
        private ImageView star1;
        private ImageView star2;
        private ImageView star3;
        private ImageView star4;
        private ImageView star5;
        private LinearLayout starLayout;
        private View publisherView;
        private TextView liveTag;

        public PublisherViewHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.iv_player_head);
            nickname = itemView.findViewById(R.id.tv_mic_name);
            starLayout = itemView.findViewById(R.id.layout_anchor_star);
            star1 = itemView.findViewById(R.id.iv_star1);
            star2 = itemView.findViewById(R.id.iv_star2);
            star3 = itemView.findViewById(R.id.iv_star3);
            star4 = itemView.findViewById(R.id.iv_star4);
            star5 = itemView.findViewById(R.id.iv_star5);
            publisherView = itemView.findViewById(R.id.view_publisher);
            liveTag = itemView.findViewById(R.id.tv_live);
        }
    }

    public void setPublisherListener(OnPublisherSelectListener listener) {
        this.publisherListener = listener;
    }

    public interface OnPublisherSelectListener {
        void onPublisherSelected(RoomSub roomSub);
    }

    /**
     * Always refreshes; setCurrentUserIdxAndRefresh with false lets a caller skip the redraw.
     */
    public void setCurrentUserIdx(long currentUserIdx) {
        setCurrentUserIdxAndRefresh(currentUserIdx, true);
    }

    public void setCurrentUserIdxAndRefresh(long currentUserIdx, boolean needRefresh) {
        this.currentUserIdx = currentUserIdx;
        if (needRefresh) {
            notifyDataSetChanged();
        }
    }
}
