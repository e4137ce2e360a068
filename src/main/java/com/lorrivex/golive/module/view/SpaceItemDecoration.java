/*
 * Item decoration that puts a fixed gap above every RecyclerView item except the first.
 */
package com.lorrivex.golive.module.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the top offset is set. With spacing 8, each item from adapter position 1 onward
        // sits 8 pixels below the previous one.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = spacing;
        }
    }


}
