/*
 * Shows AccountFreezeDialogFragment in a bare FragmentActivity with a by_letter_idx argument and
 * waits for the support contact to appear in its text. It checks the formatted message, then
 * checks that the appeal button copies the contact to the clipboard. Finally, it checks that the
 * acknowledge button dismisses the dialog and leaves the fragment manager empty.
 */
package com.lorrivex.golive.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorrivex.golive.R;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The frozen-account notice: the support contact from the app server, and the appeal copy. */
@RunWith(RobolectricTestRunner.class)
public class AccountFreezeDialogFragmentTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void showsTheSupportContactAndCopiesItForTheAppeal() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountFreezeDialogFragment dialog = new AccountFreezeDialogFragment();
        Bundle args = new Bundle();
        // The idx appears in bl_content as its decimal string, "20001".
        args.putLong("by_letter_idx", 20001L);
        dialog.setArguments(args);
        dialog.showIfNotShown(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();

        TextView content = dialog.requireDialog().findViewById(R.id.bl_content);
        // Polls at most 200 rounds of 25 ms, about 5 seconds, idling the main looper each round.
        // If the contact never arrives, the assertEquals below fails.
        for (int i = 0; i < 200 && !content.getText().toString().contains("support-line"); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(activity.getString(R.string.bl_content, "20001", "support-line"), content.getText().toString());

        dialog.requireDialog().findViewById(R.id.bl_appeal).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The appeal button copies only the contact, not the whole message.
        assertEquals("support-line", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        dialog.requireDialog().findViewById(R.id.bl_know).performClick();
        ShadowLooper.idleMainLooper();
        // After acknowledging, no fragment may remain, so the dialog fragment was removed as well
        // as hidden.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
