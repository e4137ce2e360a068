/*
 * Builds a CheckBox from an attribute set carrying a title. It then checks the title text, the
 * initial unchecked state, and that one click both checks the box and calls the listener.
 */
package com.common.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.lorrivex.golive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The README's check box: its title from the layout; a tap checks it and tells the listener. */
@RunWith(RobolectricTestRunner.class)
public class CheckBoxTest {

    @Test
    public void aTapChecksTheBoxAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The title reaches the view through a built attribute set, not an inflated layout.
        CheckBox remember = new CheckBox(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.title, "Remember me").build());
        List<Boolean> told = new ArrayList<>();
        remember.setOnCheckedChangeListener((box, checked) -> told.add(checked));
        // The title is held in the second child view, index 1.
        assertEquals("Remember me", ((TextView) remember.getChildAt(1)).getText().toString());
        assertFalse(remember.isChecked());

        remember.performClick();
        assertTrue(remember.isChecked());
        // The listener was called exactly once, with checked set to true.
        assertEquals(List.of(true), told);
    }
}
