/*
 * Holds handles to the views of a screen with a tab bar, a view pager, a radio group and a
 * recharge area. It declares no bindable variables, so the Impl subclass only looks the views up
 * and never sets view data.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

    public abstract class BobTabViewpagerBinding extends ViewDataBinding {


        @NonNull
        public final ImageView cancelButton;
        @NonNull
        public final RelativeLayout layoutRecharge;
        @NonNull
        public final RadioGroup radioGroupMain;
        @NonNull
        public final ConstraintLayout rootLayout;
        @NonNull
        public final ViewPager viewPager;
        @NonNull
        public final TabLayout tabLayout;
        @NonNull
        public final TextView cashText;
        @NonNull
        public final TextView tvRecharge;
        @NonNull
        public final TextView tvLabel;

        /**
         * Each argument is assigned to the public final field of the same name. The subclass
         * decides which looked-up view fills which field, so field names do not always match view
         * ids, as cancelButton shows there.
         */
        protected BobTabViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView cancelButton

            , RelativeLayout layoutRecharge

            , RadioGroup radioGroupMain

            , ConstraintLayout rootLayout

            , ViewPager viewPager

            , TabLayout tabLayout

            , TextView cashText

            , TextView tvRecharge

            , TextView tvLabel
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.cancelButton = cancelButton;
            this.layoutRecharge = layoutRecharge;
            this.radioGroupMain = radioGroupMain;
            this.rootLayout = rootLayout;
            this.viewPager = viewPager;
            this.tabLayout = tabLayout;
            this.cashText = cashText;
            this.tvRecharge = tvRecharge;
            this.tvLabel = tvLabel;
        }

    }
