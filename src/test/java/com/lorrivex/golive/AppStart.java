/*
 * Starts the app as Android would under Robolectric and follows the launch chain through each
 * started activity. It then gathers the visible texts of the last activity's window and of its
 * open dialog fragments, prints them, and draws that window into a PNG.
 */
package com.lorrivex.golive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, with Robolectric as the Android host and the stand-ins of stubs/ as its
 * servers (the app server on 127.0.0.1; the room server through the shadows of
 * robolectric.properties): the App, then the launcher activity
 * from the package's launch intent, following each activity it starts. Prints the texts on the
 * screen it reaches (with its dialogs) and writes target/start-screen.png (the activity's window).
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule
    public AppServerRule appServer = new AppServerRule();

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // At most five hops are followed. The loop stops early once an activity starts nothing
        // further.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Advances the main looper by six seconds so that delayed posts, such as a timed move
            // to the next screen, run before the check for a started activity.
            ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
            // This call consumes the pending intent, so each hop sees only what the newest
            // activity started.
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        // Dialog fragments draw in their own windows, outside the activity's decor view, so their
        // texts are collected separately. A bracketed class name marks them in the output.
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            for (androidx.fragment.app.Fragment fragment :
                    ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof androidx.fragment.app.DialogFragment
                        && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null) {
                    View dialog = ((androidx.fragment.app.DialogFragment) fragment).getDialog()
                            .getWindow().getDecorView();
                    texts.add("[" + fragment.getClass().getSimpleName() + "]");
                    collectTexts(dialog, texts);
                }
            }
        }
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // The bitmap takes the decor view's laid-out size, so the window must have been measured
        // after setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree, so nothing under it is listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Text views with empty text are left out of the output.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
