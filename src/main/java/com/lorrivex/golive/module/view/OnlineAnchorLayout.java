/*
 * Lays out one square avatar view per entry inside a frame, each placed by its left margin. The
 * avatar image comes from the entry's picture. The gender icon is hidden for gender -1, shows a
 * boy icon for 1 and a girl icon for any other value.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtPicktureBean;

import java.util.List;

import app.util.DensityUtil;

public class OnlineAnchorLayout<T extends BtPicktureBean> extends FrameLayout {

    // 头像大小
    private static final int anchorSize = DensityUtil.dp2px(40.0F);
    // 头像间的偏移量
    private static final int anchorOffset = DensityUtil.dp2px(10.0F);

    public OnlineAnchorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlineAnchorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<T> list) {
        // Old avatars are dropped, so repeated calls replace the row.
        removeAllViews();

        // Margins start at (n-1) offsets and grow by one avatar width per entry. With 3 entries
        // the margins are 2×10dp = 20dp, then 60dp, then 100dp. An empty list adds nothing.
        int leftMargin = (list.size() - 1) * anchorOffset;
        for (int i = 0; i < list.size(); i++) {
            VideoAnchorView view = new VideoAnchorView(getContext());
            LayoutParams params = new LayoutParams(anchorSize, anchorSize);
            params.setMargins(leftMargin, 0, 0, 0);
            view.setLayoutParams(params);
            view.binding.avatar.loadImage(list.get(i).getPic(), anchorSize, anchorSize);
            int gender = list.get(i).getGender();
            if (gender == -1) {
                view.binding.genderIcon.setVisibility(View.GONE);
            } else {
                view.binding.genderIcon.setVisibility(View.VISIBLE);
                view.binding.genderIcon.setImageResource(gender == 1 ? R.drawable.icon_sex_boy : R.drawable.icon_sex_girl);
            }
            addView(view);

            leftMargin += anchorSize;
        }
    }

}
