/*
 * A star-level badge. It inflates its layout into itself and binds the text, star icon and
 * background. setLevel shows the level number and picks both images from DrawableResolver by
 * level.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrivex.golive.R;

import app.util.DrawableResolver;
import app.util.DensityUtil;

public class PublisherStarLevelView extends RelativeLayout {
    private TextView starText;
    private ImageView starIcon;
    private ImageView starBackground;

    public PublisherStarLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating first lets bindViews find the children. Padding and gravity are then set on
        // this container.
        initView(context);

        int padding = DensityUtil.dp2px(2.0F);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    protected void bindViews() {
        starText = findViewById(R.id.tv_star_text);
        starIcon = findViewById(R.id.iv_star);
        starBackground = findViewById(R.id.iv_star_bg);
    }

    public void setLevel(int level) {
        // Only levels 3, 4 and 5 change the background margin. Other levels keep whatever margin
        // was set before, so setLevel(5) followed by setLevel(1) leaves 6dp.
        if (level == 3) {
            // The cast requires the background image to sit inside a ConstraintLayout in the
            // inflated layout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) starBackground.getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dp2px(4.0F);
            starBackground.setLayoutParams(layoutParams);
        }
        if (level == 4 || level == 5) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) starBackground.getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dp2px(6.0F);
            starBackground.setLayoutParams(layoutParams);
        }
        starText.setText(String.valueOf(level));
        starIcon.setImageResource(DrawableResolver.getAnchorStar(level));
        starBackground.setImageResource(DrawableResolver.getAnchorStarBackground(level));
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_anchor_star, this, true);
        bindViews();
    }
}
