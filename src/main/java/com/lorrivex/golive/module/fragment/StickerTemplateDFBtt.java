/*
 * Shows a bottom dialog with a three-column grid of three sticker backgrounds. Tapping one saves
 * its 1-based number under a key tied to the current user, and broadcasts that number through
 * EventBus. onCreateView inflates the binding, onViewCreated builds the grid from it, and onStart
 * sizes and anchors the window.
 */
package com.lorrivex.golive.module.fragment;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.baseui.adapter.BtOnItemClickAdapter;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.NoticePagerEvent;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.databinding.FragmentStickerTemplateBinding;
import com.lorrivex.golive.module.adapter.StickerTemplateAdapterBt;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.util.DensityUtil;
import app.util.SpUtil;

/**
 * 底部贴纸模板Dialog
 */
public class StickerTemplateDFBtt extends BaseDFBtt {

    /**
     * Set in onCreateView and read by initStickerGrid, so the grid can only be built after
     * inflation.
     */
    private FragmentStickerTemplateBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sticker_template, container, false);

        return binding.getRoot()	;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog; the early returns then
        // leave the window untouched.
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // Pins the window to the screen bottom, full width and 165dp tall, with dp2px turning the
        // height into pixels for the current density.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DensityUtil.dp2px(165);

        // 设置动画
        params.windowAnimations= R.style.PopupWindowAnimStyle;

        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initStickerGrid();
    }

    /**
     * The list holds drawable resource ids, and their order is what gets saved: tapping
     * sticker_bg2 (position 1) stores 2.
     */
    private void initStickerGrid() {
        List<Integer> datas = new ArrayList<>();
        datas.add(R.drawable.sticker_bg1);
        datas.add(R.drawable.sticker_bg2);
        datas.add(R.drawable.sticker_bg3);
        BtOnItemClickAdapter adapter = new StickerTemplateAdapterBt(datas);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new ItemSpacingDecoration());
        binding.recyclerView.setAdapter(adapter);
        adapter.setClickListener((parent, view, item, position) -> {
            // The key starts with the current user's idx, so user 1001 writes "1001sticker_id_bg"
            // and each account keeps its own choice.
            SpUtil.putInt(SubBean.get().getIdx() + "sticker_id_bg", position + 1);
            // The event carries the same 1-based number that was just saved.
            EventBus.getDefault().post(new NoticePagerEvent(position + 1, 1));
        });
    }


    /**
     * With three items in three columns, adapter position 2 ends the row and gets no right margin;
     * positions 0 and 1 get 17dp, which spaces the three cells evenly.
     */
    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // A view being removed can report RecyclerView.NO_POSITION (-1), which falls into the
            // 17dp branch.
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == 2) {
                // 第三个item，不设置右边距
                outRect.right = 0;
            } else {
                // 其余item，设置右边距
                outRect.right = DensityUtil.dp2px(17);
            }

        }
    }
}
