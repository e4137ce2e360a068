/*
 * Bottom-sheet dialog base that, each time it starts, gives the sheet container a transparent
 * background, a height of 70% of the screen and a peek height of 300dp. For example, on a
 * 2000px-tall screen the sheet becomes 1400px tall, and the collapsed sheet shows 300dp of it.
 */
package com.lorrivex.golive.module.fragment;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.DensityUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorrivex.golive.R;

public class BaseBottomSheetDF extends BottomSheetDialogFragment {

    private int peekHeight = DensityUtil.dp2px(300.0f);
    private float heightRatio = 0.7f;

    @Override
    public void onStart() {
        super.onStart();
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the Material library's sheet container; if it is not found, no
        // styling is applied.
        final FrameLayout bottomSheet = bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (null == bottomSheet) {
            return;
        }
        // A transparent container lets the content's own background, such as rounded corners,
        // show.
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        // The cast truncates, so 0.7 of a 1001px screen gives 700px.
        layoutParams.height = (int) (DensityUtil.getScreenHeight(requireActivity()) * heightRatio);
        bottomSheet.setLayoutParams(layoutParams);
        final BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setPeekHeight(peekHeight);
    }
}
