/*
 * Badge showing a level icon beside a grade number, inflated from view_grade_level into itself at
 * construction. setGrade picks the icon and background through DrawableResolver and adjusts the
 * number's start margin by its character count.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrivex.golive.R;

import app.util.DensityUtil;
import app.util.DrawableResolver;

public class SubGradeView extends RelativeLayout {

    private ImageView levelImage;

    private TextView gradeText;

    private LinearLayout gradeLayout;

    public SubGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    protected void findViews() {
        levelImage = findViewById(R.id.user_level);
        gradeText = findViewById(R.id.user_grade);
        gradeLayout = findViewById(R.id.layout_user_grade);
    }

    public void setGrade(int level, int grade) {
        int imgId = DrawableResolver.getLevelIcon(level);
        // A zero resource id means there is no icon for this level, so the icon is hidden. The
        // grade background is applied either way.
        if (imgId != 0) {
            this.levelImage.setVisibility(VISIBLE);
            this.levelImage.setImageResource(imgId);
            this.gradeLayout.setBackgroundResource(DrawableResolver.getVipGradeBackground(grade));
        } else {
            this.levelImage.setVisibility(GONE);
            this.gradeLayout.setBackgroundResource(DrawableResolver.getVipGradeBackground(grade));
        }
        String g = String.valueOf(grade);
        MarginLayoutParams layoutParams = (MarginLayoutParams) this.gradeText.getLayoutParams();
        // Longer numbers get a smaller start margin: grade 7 gets 16dp, 25 gets 14dp and 120 gets
        // 12dp. Four or more characters fall back to 16dp.
        if (g.length() == 2) {
            layoutParams.setMarginStart(DensityUtil.dp2px(14.0F));
        } else if (g.length() == 3) {
            layoutParams.setMarginStart(DensityUtil.dp2px(12.0F));
        } else {
            layoutParams.setMarginStart(DensityUtil.dp2px(16.0F));
        }
        this.gradeText.setLayoutParams(layoutParams);
        this.gradeText.setText(g);
    }

    protected void initView(Context context) {
        // Attaching to this view before findViews lets the lookups find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_grade_level, this, true);
        findViews();
    }
}
