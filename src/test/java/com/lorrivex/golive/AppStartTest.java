/*
 * Checks that the launch intent names AppFirstActivity, and that starting it with that intent
 * shows its window and registers it with App as the top activity.
 */
package com.lorrivex.golive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.lorrivex.golive.module.activity.AppFirstActivity;
import com.lorrivex.golive.root.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsAppFirstActivityUnderTheApp() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the launch intent that the package manager resolves.
        assertEquals(AppFirstActivity.class.getName(), launch.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(AppFirstActivity.class, launch).setup().get();
        assertTrue(activity.getWindow().getDecorView().isShown());
        // Only holds if App records an activity as top by the time setup() returns.
        assertEquals(activity, App.getInstance().getTopActivity());
    }
}
