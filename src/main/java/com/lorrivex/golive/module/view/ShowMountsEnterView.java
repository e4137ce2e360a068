/*
 * Plays mount entry animations one at a time from a FIFO queue of RoomSub entries. show enqueues a
 * sub only when MountCache reports it expired for that position, and it starts playback when the
 * queue holds just that new entry. play fills in the avatar and name, stretches the view to screen
 * height and decodes the mount's SVGA from its URL. When the single-loop animation ends, hide
 * drops the head and playNext starts the next entry; any error skips straight to the next one.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bt.basemodule.view.BtCircleImage;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SeatBus;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.login.event.MountCache;
import listener.SimpleSvgaCallback;
import app.util.DensityUtil;

/**
 * 播放座驾
 */
public class ShowMountsEnterView extends RelativeLayout {

    private SVGAParser svgaParser;//动画解析
    private SVGAImageView mountsAnim; //座驾特效
    private BtCircleImage headImage; //头像
    private TextView nameText; //座驾的名称
    /**
     * Position of the mount being shown, where 0 means none; show adopts the caller's position
     * only in that case.
     */
    private int mountPosition;

    private List<RoomSub> pendingSubs = new ArrayList<>();

    public ShowMountsEnterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Adds sub only when MountCache reports it expired for pos and it is not already queued, using
     * equals through List.contains. Returns whether it was added.
     */
    private boolean tryEnqueue(RoomSub sub, int pos) {
        if (MountCache.getInstance().isExpired(sub, pos) && !pendingSubs.contains(sub)) {
            pendingSubs.add(sub);
            return true;
        }
        return false;
    }

    /**
     * Plays the head without removing it. Removal happens later in hide or on error, so the head
     * stays queued while its animation runs.
     */
    private void playNext() {
        if (pendingSubs.size() > 0) {
            clearAnimation();
            play(pendingSubs.get(0));
        }
    }

    private void removeHead() {
        if (pendingSubs.size() > 0) {
            pendingSubs.remove(0);
        }
    }

    private void play(RoomSub sub) {
        SeatBus seatBus = MountCache.getInstance().getMount(sub.getMountId());
        headImage.setImage(sub.getPhoto());
        nameText.setText(Html.fromHtml(context.getString(R.string.mounts_info,
                sub.getNickname(),
                seatBus.getName())));
        // The cast requires the parent to be a ConstraintLayout. Before every play the view is
        // resized to full width and full screen height.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DensityUtil.getScreenHeight(getContext());
        setLayoutParams(params);
        URL u;

        // A malformed svga address drops the head without showing anything and moves to the next one.
        try {
            u = new URL(seatBus.getSvga());
        } catch (Exception e) {
            e.printStackTrace();
            removeHead();
            playNext();
            return;
        }


        // Decoding is asynchronous. onComplete makes the view visible, plays the animation once
        // and records a timestamp in MountCache for sub at mountPosition.
        svgaParser.decodeFromURL(u, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                ShowMountsEnterView.this.setVisibility(View.VISIBLE);
                mountsAnim.clearAnimation();
                mountsAnim.setVideoItem(videoItem);
                mountsAnim.setLoops(1);
                mountsAnim.startAnimation();
                MountCache.getInstance().recordTimestamp(sub, mountPosition);
            }

            @Override
            public void onError() {
                // A failed decode drops the head and tries the next entry, so one bad file does
                // not stall the queue.
                removeHead();
                playNext();
            }
        });
    }

    /**
     * Set by the three-argument constructor and used by play to format the mount text.
     */
    private Context context;

    public ShowMountsEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 隐藏view
     */
    public void dismiss() {
        // Position 0 with clear set to true empties the whole queue and resets mountPosition.
        hide(0, true);
    }


    public void initViews() {
        mountsAnim = findViewById(R.id.iv_mounts); //座驾动画
        nameText = findViewById(R.id.tv_name); //座驾名称文字
        headImage = findViewById(R.id.iv_head); //头像
        svgaParser = SVGAParser.Companion.shareParser();
        //默认隐藏view,只有内容区有座驾显示，内容区显示掉
        setVisibility(GONE);
        mountsAnim.setCallback(new SimpleSvgaCallback() {
            @Override
            public void onAnimationEnd() {
                // The size check runs before hide removes the head, so a size above one means
                // another entry remains. With queue [A, B], mountPosition is kept and B plays
                // next; with [A], it resets to 0 and nothing follows.
                hide(pendingSubs.size() > 1 ? mountPosition : 0, false);
                playNext();
            }
        });
    }

    /**
     * 显示view 开始
     */
    public void show(RoomSub roomSub, int position) {
        if (roomSub == null || roomSub.getMountId() == 0) {
            return;
        }
        if (mountPosition != position && mountPosition != 0 && roomSub.getMountId() == 0) {
            pendingSubs.clear();
            return;
        }
        if (mountPosition == 0) {
            mountPosition = position;
        }
        boolean tryEnqueue = tryEnqueue(roomSub, position);
        // Playback starts only when this entry is the sole item; otherwise the running animation
        // reaches it through onAnimationEnd.
        if (pendingSubs.size() == 1 && tryEnqueue) playNext();
    }

    /**
     * 隐藏view 结束
     */
    public void hide(int position, boolean clear) {
        mountPosition = position;
        if (clear) pendingSubs.clear();
        mountsAnim.stopAnimation();
        mountsAnim.clearAnimation();
        setVisibility(GONE);
        removeHead();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views are bound here, so show must not be called before inflation finishes.
        initViews();
    }
}
