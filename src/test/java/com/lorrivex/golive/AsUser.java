package com.lorrivex.golive;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A user going through the app from its start: the launcher, the activities it starts (kept in a
 * task stack with their lifecycle) and touches on the views as shown, which must be on screen.
 */
public final class AsUser {

    private static final List<ActivityController<? extends Activity>> task = new ArrayList<>();

    private AsUser() {
    }

    /** The app from its launcher, the agreement accepted and the splash ad over: the login screen. */
    public static Activity start() {
        task.clear();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = open(launch);
        tap(dialog(first).findViewById(R.id.tv_agree));
        return next(first);
    }

    /** Facebook sign-in as who (a new account the first time); the home screen, check-in closed. */
    public static Activity signIn(Activity login, String who) {
        return closeCheckIn(signInToCheckIn(login, who));
    }

    /** Facebook sign-in as who; the home screen, where the day's check-in is coming up. */
    public static Activity signInToCheckIn(Activity login, String who) {
        System.setProperty("golive.signin", who + "|token-" + who + "|" + who);
        tap(login.findViewById(R.id.image_btn_facebook));
        return next(login);
    }

    /** The daily check-in comes up with the day's first home screen; the user closes it. */
    private static Activity closeCheckIn(Activity home) {
        for (int i = 0; i < 40 && dialog(home) == null; i++) {
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
            sleep(15);
        }
        if (dialog(home) != null) {
            tap(dialog(home).findViewById(R.id.iv_close));
        }
        return home;
    }

    /** Log in with a phone number and password; the home screen, check-in closed. */
    public static Activity phoneLogIn(Activity login, String phone, String password) {
        tap(login.findViewById(R.id.layout_login_phone));
        Activity screen = next(login);
        type(screen.findViewById(R.id.et_mobile), phone);
        type(screen.findViewById(R.id.et_password), password);
        tap(screen.findViewById(R.id.bt_login));
        return closeCheckIn(next(screen));
    }

    /** From the home screen: Me, Settings, Log out, confirmed; the login screen. */
    public static Activity logOut(Activity home) {
        tap(home.findViewById(R.id.cl_bottom_me));
        tap(home.findViewById(R.id.layout_setting));
        Activity settings = next(home);
        tap(settings.findViewById(R.id.logout));
        tap(dialog(settings).findViewById(R.id.tv_ok));
        return next(settings);
    }

    /** The activity that from started, now on top of the task. */
    public static Activity next(Activity from) {
        waitFor(() -> {
            allowPermissions(from);
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** The intent of the activity that from started last (for its result). */
    public static Intent lastStarted;

    private static Activity open(Intent intent) {
        lastStarted = intent;
        settle();
        ActivityController<? extends Activity> below = task.isEmpty() ? null : task.get(task.size() - 1);
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (below != null) {
            below.stop();
        }
        task.add(controller);
        idle();
        allowPermissions(controller.get());
        return controller.get();
    }

    /** Finished activities leave the task; the one below comes back. */
    private static void settle() {
        boolean uncovered = false;
        for (int i = task.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = task.get(i);
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                if (i == task.size() - 1) {
                    controller.pause();
                    uncovered = true;
                }
                controller.stop().destroy();
                task.remove(i);
            }
        }
        if (uncovered && !task.isEmpty()) {
            task.get(task.size() - 1).restart().resume();
        }
    }

    /** The system's back button. */
    public static void back(Activity activity) {
        activity.onBackPressed();
        idle();
    }

    /** The finished activity's result goes back to the one that started it. */
    public static void returnResult(Activity to, Activity finished, Intent startedWith) {
        shadowOf(to).receiveResult(startedWith, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** The user allows what the activity asks for in the system's permission dialog. */
    private static void allowPermissions(Activity activity) {
        Intent request;
        while ((request = shadowOf(activity).peekNextStartedActivity()) != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(request.getAction())) {
            shadowOf(activity).getNextStartedActivity();
            String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", names)
                    .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[names.length]));
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * A finger on the middle of the view's visible part, scrolled into sight first; the view must
     * show, with a size, and no dialog may cover its window.
     */
    public static void tap(View view) {
        assertNotNull("no such view", view);
        assertTrue("not shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        if (view.getContext() instanceof FragmentActivity) {
            Activity activity = (Activity) view.getContext();
            assertTrue("under a dialog: " + view,
                    dialog(activity) == null || view.getRootView() != activity.getWindow().getDecorView());
        }
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen) || seen.height() < view.getHeight() / 2) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle();
            assertTrue("off screen: " + view, view.getGlobalVisibleRect(seen));
        }
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // a user's next tap comes a second later, past the app's double-tap guard
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        idle();
        if (view.getContext() instanceof Activity) {
            allowPermissions((Activity) view.getContext());
        }
    }

    public static void type(EditText field, String text) {
        tap(field);
        field.setText(text);
        idle();
    }

    /** The dialog on top of the activity (a dialog fragment's, or a plain one), or null. */
    public static Dialog dialog(Activity activity) {
        Dialog top = null;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            top = topDialog(fragment, top);
        }
        Dialog plain = ShadowDialog.getLatestDialog();
        if (top == null && plain != null && plain.isShowing()
                && (plain.getOwnerActivity() == null || plain.getOwnerActivity() == activity)) {
            return plain;
        }
        return top;
    }

    private static Dialog topDialog(Fragment fragment, Dialog top) {
        if (fragment instanceof DialogFragment) {
            Dialog dialog = ((DialogFragment) fragment).getDialog();
            if (dialog != null && dialog.isShowing()) {
                top = dialog;
            }
        }
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                top = topDialog(child, top);
            }
        }
        return top;
    }

    /** The text view showing text on the screen's page, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            // on the page in sight (not a neighbouring page of a pager), maybe further down
            int[] at = new int[2];
            root.getLocationInWindow(at);
            return at[0] >= 0 && at[0] < root.getRootView().getWidth() ? (TextView) root : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The list row holding view. */
    public static View row(View view) {
        assertNotNull("no row", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The device's photo library holds one picture. */
    public static void pictureInGallery() {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF2288CC);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Gallery.picture = picture.getAbsolutePath();
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
    }

    /** The media store: its one picture. */
    public static class Gallery extends ContentProvider {
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Runs what the main looper has, with a moment for the servers' answers. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            sleep(10);
            settle();
            frame();
        }
    }

    /** The screen draws a frame, which moves scrolling pagers on. */
    private static void frame() {
        if (!task.isEmpty()) {
            View screen = task.get(task.size() - 1).get().getWindow().getDecorView();
            if (screen.getWidth() > 0) {
                screen.draw(new android.graphics.Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                        Bitmap.Config.ALPHA_8)));
            }
        }
    }

    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
            sleep(15);
            settle();
            frame();
        }
        fail("timed out");
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
