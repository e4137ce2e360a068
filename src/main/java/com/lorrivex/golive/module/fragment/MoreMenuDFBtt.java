/*
 * Centered dialog of actions on a user in a room. It reads the target's id and the room user from
 * its arguments in onCreate, then in onViewCreated shows only the actions that the current user's
 * led and level, compared with the target's led, allow. Every tap goes to the listener set by
 * setClickListener and then dismisses the dialog, so the host decides what each action does.
 */
package com.lorrivex.golive.module.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.databinding.MoreMenuDfBinding;
import com.lorrivex.golive.root.app.App;

import app.util.DensityUtil;

public class MoreMenuDFBtt extends BaseDFBtt implements View.OnClickListener {

    private boolean isOnline;
    private long userIdx;
    /**
     * Null when the arguments lack it, in which case the target's led is taken as 0.
     */
    private RoomSub roomSub;
    private MoreMenuDfBinding binding;
    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // The listener is optional; without one a tap only closes the dialog.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the dialog was shown without arguments.
        Bundle bundle = requireArguments();
        isOnline = bundle.getBoolean("isOnline");
        userIdx = bundle.getLong("userIdx");
        roomSub = (RoomSub) bundle.getSerializable(RoomSub.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.more_menu_df, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, once the dialog window exists: 300dp wide, with the height fitting the
        // content.
        applyWindowStyle(Gravity.CENTER, DensityUtil.dp2px(300), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        SubBean user = SubBean.get();
        int userLed = user.getLed();
        int level = user.getLevel();
        int anchorLed = roomSub != null ? roomSub.getLed() : 0;

        // which actions show depends on the current user's led and level and the target's led
        if (userLed == 130 ||
                (userLed == 120 && userIdx != user.getIdx()) ||
                (userLed == 110 && anchorLed != 120 && anchorLed != 110) ||
                (userLed == 100 && anchorLed != 120 && anchorLed != 110 && anchorLed != 100) ||
                (userLed == 50 && anchorLed != 120 && anchorLed != 110 && anchorLed != 100 && anchorLed != 50)
        ) {
            // Example: userLed 100 with anchorLed 50 passes the fourth clause and shows mute,
            // while anchorLed 110 fails it. userLed 120 shows mute for any target except the
            // current user's own idx, and 130 shows it for every target.
            binding.tvMute.setVisibility(View.VISIBLE);
            binding.lineMute.setVisibility(View.VISIBLE);
        }
        // Set-manager needs led 120 or 110 together with a level other than 130.
        if ((userLed == 120 || userLed == 110) && level != 130) {
            binding.tvSetManager.setVisibility(View.VISIBLE);
        }

        long uid = App.getInstance().getUserIdx();
        // Kick compares the target with the App's user idx, a separate source from the SubBean idx
        // used in the mute check.
        if (level == 130 && userIdx == uid) {
            binding.tvKick.setVisibility(View.VISIBLE);
        }
        if (level == 130) {
            binding.tvTopLevel.setVisibility(View.VISIBLE);
        }
        if (userLed == 120 || userLed == 110) {
            binding.tvAdminMenu.setVisibility(View.VISIBLE);
        }
        if (userLed == 120 && anchorLed != 110) {
            binding.tvSuperAdminMenu.setVisibility(View.VISIBLE);
        }
    }
}
