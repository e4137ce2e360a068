/*
 * Builds three custom views in code on a fresh activity and checks what each shows after one
 * setter call. The star level view must show its level text and icons, and its star background
 * must have a 6 dp left margin. The grade view must show a visible level icon, the grade text and
 * a background. The font popup must show the given size on its slider and report a size changed on
 * that slider.
 */
package com.lorrivex.golive.module.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrivex.golive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Custom views that inflate the plain layouts and set the app's drawables. */
@RunWith(RobolectricTestRunner.class)
public class PlainLayoutViewsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity from this
     * field.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void starViewShowsTheLevelWithItsIcons() {
        PublisherStarLevelView view = new PublisherStarLevelView(activity, null);
        view.setLevel(4);

        assertEquals("4", ((TextView) view.findViewById(R.id.tv_star_text)).getText().toString());
        assertNotNull(((ImageView) view.findViewById(R.id.iv_star)).getDrawable());
        ImageView background = view.findViewById(R.id.iv_star_bg);
        assertNotNull(background.getDrawable());
        float density = activity.getResources().getDisplayMetrics().density;
        // The margin is 6 dp converted to pixels: at density 2 it must be 12.
        assertEquals(Math.round(6 * density), ((ConstraintLayout.LayoutParams) background.getLayoutParams()).leftMargin);
    }

    @Test
    public void gradeViewShowsTheLevelIconAndGrade() {
        SubGradeView view = new SubGradeView(activity, null);
        view.setGrade(32, 60);

        assertEquals(View.VISIBLE, view.findViewById(R.id.user_level).getVisibility());
        assertEquals("60", ((TextView) view.findViewById(R.id.user_grade)).getText().toString());
        assertNotNull(view.findViewById(R.id.layout_user_grade).getBackground());
    }

    @Test
    public void fontPopupReportsTheSizePickedOnItsSlider() {
        // A one-element array lets the anonymous subclass store the reported size, because a
        // captured local variable must be effectively final.
        int[] picked = {0};
        FontAdjustPopupWindow popup = new FontAdjustPopupWindow(activity) {
            @Override
            public void onFontSizeChanged(int fontSize) {
                picked[0] = fontSize;
            }
        };
        popup.setFontSize(17);
        FontAdjustView slider = popup.getContentView().findViewById(R.id.font_adjust);
        assertEquals(17, slider.getFontSize());

        // The slider's listener is called directly, as if the user moved it. Two progress steps
        // past 17 must report 19, which is one font size per step.
        slider.onProgressChanged(slider, slider.getProgress() + 2, true);
        assertEquals(19, picked[0]);
    }
}
