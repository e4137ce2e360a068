/*
 * Builds the panel from layout_face_beauty_control and sends every edit through the nested
 * DataFactory, which holds the controller and turns a tab index into a list, a bar position and a
 * shown value. The radio group sets the current tab, and the item row and bar read from it. Each
 * tab change, item click or new controller ends in refresh, which reloads the row and brings the
 * bar and text back in line with the controller. Nothing is shown until setController is called,
 * since refresh does nothing while the controller is null.
 */
package com.bt.lib_nama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.lib_nama.base.BaseControlView;
import com.bt.lib_nama.base.BaseViewHolder;
import com.lorrivex.golive.R;

import java.util.ArrayList;
import java.util.List;

import app.beauty.BeautyBase;
import app.beauty.BeautyParams;
import app.beauty.EffectItem;
import app.beauty.FaceShapeItem;
import app.beauty.FilterItem;
import app.beauty.LevelRange;

/**
 * The face beauty panel of dialog_face_beauty: tabs of skin levels, face-shape levels, filters and
 * style presets over a row of items, and a bar that sets the level of the selected skin or face
 * item (within its LevelRange) or the filter's level. Every change goes to the controller and on
 * to its callback under the renderer's keys.
 */
public class FaceBeautyControlView extends BaseControlView {
    /**
     * The tab numbers are the positions of the buttons inside rg_beauty_tab, because the listener
     * takes the tab from the checked button's index in the group, so the buttons must be direct
     * children in this order.
     */
    private static final int TAB_SKIN = 0;
    private static final int TAB_FACE = 1;
    private static final int TAB_FILTER = 2;
    private static final int TAB_STYLE = 3;

    public final DataFactory mDataFactory = new DataFactory();
    private final SeekBar seekBar;
    private final TextView valueText;
    private final ItemAdapter adapter = new ItemAdapter();
    private int tab = TAB_SKIN;

    public FaceBeautyControlView(Context context) {
        this(context, null);
    }

    public FaceBeautyControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceBeautyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_face_beauty_control, this);
        seekBar = findViewById(R.id.seek_bar);
        valueText = findViewById(R.id.tv_beauty_value);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        setupRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        RadioGroup tabs = findViewById(R.id.rg_beauty_tab);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            tab = group.indexOfChild(group.findViewById(checkedId));
            refresh();
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only moves by the user are written back: refresh sets the bar's progress itself,
                // and without this check it would send the stored level straight back to the
                // controller.
                if (fromUser) {
                    mDataFactory.setProgress(tab, progress);
                    valueText.setText(mDataFactory.shownValue(tab));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * The bar's listener uses the controller directly, so the controller has to be set before the
     * user can move the bar.
     */
    public void setController(BeautyBase controller) {
        mDataFactory.controller = controller;
        refresh();
    }

    /**
     * The bar is hidden on the style tab because a preset has no single level. Its progress and
     * the text are then read back from the controller, so they show the stored level rather than
     * the last drag.
     */
    private void refresh() {
        if (mDataFactory.controller == null) {
            return;
        }
        adapter.items = mDataFactory.items(tab);
        adapter.notifyDataSetChanged();
        seekBar.setVisibility(tab == TAB_STYLE ? INVISIBLE : VISIBLE);
        seekBar.setProgress(mDataFactory.getProgress(tab));
        valueText.setText(mDataFactory.shownValue(tab));
    }

    /** The panel's data: its controller, and what each tab lists and sets. */
    public static class DataFactory {
        public BeautyBase controller;

        /**
         * Filter and style tabs return the controller's lists unchanged. Skin and face tabs also
         * make sure the default key, which the bar edits, names one of the listed items: switching
         * from skin to face with a skin key selected moves the key to the first face item. An
         * empty list leaves the key unchanged.
         */
        List<?> items(int tab) {
            if (tab == TAB_FILTER) {
                return controller.getItems();
            }
            if (tab == TAB_STYLE) {
                return controller.getEffects();
            }
            ArrayList<FaceShapeItem> items = tab == TAB_SKIN ? controller.getSkinItems() : controller.getFaceItems();
            // The bar sets the selected key: one of this tab's items, the first unless picked.
            boolean listed = false;
            for (FaceShapeItem item : items) {
                listed |= item.getKey().equals(controller.getDefaultKey());
            }
            if (!listed && !items.isEmpty()) {
                controller.setDefaultKey(items.get(0).getKey());
            }
            return items;
        }

        /**
         * position is the item's index in the current list, and a filter keeps it as the selected
         * index that onBindViewHolder compares against.
         */
        void onItemClick(Object item, int position) {
            if (item instanceof FaceShapeItem) {
                controller.setDefaultKey(((FaceShapeItem) item).getKey());
            } else if (item instanceof FilterItem) {
                FilterItem filter = (FilterItem) item;
                controller.setSelectedIndex(position);
                controller.setMode(filter.getLabel());
                controller.applyStyle(filter.getStyle(), filter.getIntensity(), filter.getLabel());
                controller.dispatch("filter_name", filter.getStyle());
                controller.dispatch("filter_level", filter.getIntensity());
            } else if (item instanceof EffectItem) {
                // A preset sets the filter and every level at once: all of them go on.
                controller.selectPreset(((EffectItem) item).getKey());
                BeautyParams params = controller.getParams();
                controller.dispatch("filter_name", params.getFilterName());
                controller.dispatch("filter_level", params.getFilterLevel());
                // Every key in the tuning map is dispatched with its current level, not just the
                // one the bar shows.
                for (String key : controller.getTuningMap().keySet()) {
                    controller.dispatch(key, controller.getLevel(key));
                }
            }
        }

        /** The filter level's range; a skin or face level has its own in the tuning map. */
        private static final LevelRange FILTER_RANGE = new LevelRange(0.4, 0, 0, 1);

        /**
         * On the filter tab this is the fixed filter range. On the skin and face tabs it is the
         * tuning-map entry of the selected key.
         */
        private LevelRange range(int tab) {
            return tab == TAB_FILTER ? FILTER_RANGE : controller.getTuningMap().get(controller.getDefaultKey());
        }

        private double level(int tab) {
            return tab == TAB_FILTER ? controller.getParams().getIntensity() : controller.getLevel(controller.getDefaultKey());
        }

        /**
         * Maps the level linearly onto 0 to 100 within its range, and the style tab gives 0. For
         * example, with min 0 and max 1, a level of 0.5 rounds to 50.
         */
        int getProgress(int tab) {
            if (tab == TAB_STYLE) {
                return 0;
            }
            LevelRange range = range(tab);
            return (int) Math.round((level(tab) - range.getMin()) / (range.getMax() - range.getMin()) * 100);
        }

        /**
         * This is the inverse of getProgress: progress 30 in a range from 0 to 1 gives a level of
         * 0.3. A skin or face level is stored under the selected key, and the controller's
         * getLevel is dispatched rather than the raw value.
         */
        void setProgress(int tab, int progress) {
            LevelRange range = range(tab);
            double level = range.getMin() + (range.getMax() - range.getMin()) * progress / 100;
            if (tab == TAB_FILTER) {
                controller.setIntensity(level);
                controller.dispatch("filter_level", level);
            } else {
                String key = controller.getDefaultKey();
                controller.setTuning(key, level);
                controller.dispatch(key, controller.getLevel(key));
            }
        }

        /** The level as shown beside the bar: percent of the range, counted from its middle. */
        String shownValue(int tab) {
            if (tab == TAB_STYLE) {
                return "";
            }
            LevelRange range = range(tab);
            // The text can be negative: with min 0, max 1 and middle 0.5, a level of 0.25 shows
            // -25 and 0.75 shows 25.
            return String.valueOf(Math.round((level(tab) - range.getMiddle()) / (range.getMax() - range.getMin()) * 100));
        }
    }

    /**
     * Rows are FaceShapeItem, FilterItem or EffectItem. The last branch of onBindViewHolder treats
     * anything else as an EffectItem.
     */
    private class ItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        List<?> items = new ArrayList<>();

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_beauty_control, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            Object item = items.get(position);
            BeautyBase controller = mDataFactory.controller;
            boolean selected;
            int icon;
            int label;
            // Selection is found by key for a face-shape item, by the selected index for a filter,
            // and by the params' preset index for a preset.
            if (item instanceof FaceShapeItem) {
                FaceShapeItem shape = (FaceShapeItem) item;
                selected = shape.getKey().equals(controller.getDefaultKey());
                icon = shape.getIcon(selected);
                label = shape.getLabel();
            } else if (item instanceof FilterItem) {
                selected = position == controller.getSelectedIndex();
                icon = ((FilterItem) item).getIcon();
                label = ((FilterItem) item).getLabel();
            } else {
                selected = position == controller.getParams().getPresetIndex();
                icon = ((EffectItem) item).getIcon();
                label = ((EffectItem) item).getLabel();
            }
            holder.setImageResource(R.id.iv_beauty_icon, icon).setTextResource(R.id.tv_beauty_label, label);
            TextView labelView = holder.getView(R.id.tv_beauty_label);
            labelView.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.white));
            // The click uses the position from this bind. refresh then notifies the whole data
            // set, so every row is bound again and the highlight moves to the new pick.
            holder.itemView.setOnClickListener(v -> {
                mDataFactory.onItemClick(item, position);
                refresh();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
