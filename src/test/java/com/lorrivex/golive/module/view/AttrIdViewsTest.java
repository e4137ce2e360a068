/*
 * Builds two custom views from hand-made attribute sets and checks that each one read what was
 * set. For the progress bar that is its max, ring width, text colour and text size. For the favour
 * layout it is its drawable array: one added icon must come out holding an image.
 */
package com.lorrivex.golive.module.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lorrivex.golive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Views that read their attributes through the literal ids of app.eventbus.index.AttrIdSets. */
@RunWith(RobolectricTestRunner.class)
public class AttrIdViewsTest {

    @Test
    public void roundProgressBarReadsTheAttributesSetOnIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The values are given as resource text, so the view's own parsing runs: "4px" and "20px"
        // must come back as 4 and 20 pixels, and the colour text as the int 0xFF00FF00.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.roundMax, "50")
                .addAttribute(R.attr.roundWidth, "4px")
                .addAttribute(R.attr.roundTextColor, "#FF00FF00")
                .addAttribute(R.attr.roundTextSize, "20px")
                .build();

        RoundProgressBar bar = new RoundProgressBar(activity, attrs);

        assertEquals(50, bar.getMax());
        assertEquals(4f, bar.getRoundWidth(), 0f);
        assertEquals(0xFF00FF00, bar.getTextColor());
        assertEquals(20f, bar.getTextSize(), 0f);
    }

    @Test
    public void favorLayoutFloatsAnIconFromItsDrawableArray() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.favorIcons, "@array/favor_hearts")
                .build();
        FavorLayout favor = new FavorLayout(activity, attrs);
        activity.setContentView(favor);
        // The layout is measured and placed at exactly 300 by 600 pixels before addFavor, so the
        // icon is added to a view that already has a size.
        favor.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        favor.layout(0, 0, 300, 600);

        favor.addFavor();

        // One addFavor call must add exactly one child, an ImageView that holds a drawable.
        assertEquals(1, favor.getChildCount());
        assertNotNull(((ImageView) favor.getChildAt(0)).getDrawable());
    }
}
