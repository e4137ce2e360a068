package com.lorrivex.golive.module.contact;

import static com.lorrivex.golive.module.profile.ProfileTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.activity.FollowListActivity;
import com.lorrivex.golive.module.activity.SubCenterlActivity;
import com.lorrivex.golive.module.fragment.MeFansFt;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import app.api.GoliveApi;

/** The follow and fans lists, loaded from the app server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FollowFansTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    /** Leo (10002) and the user (10006) follow each other. */
    @Before
    public void followEachOther() throws Exception {
        follow(10002, 10006);
        follow(10006, 10002);
    }

    private static void follow(long from, long to) throws Exception {
        SubBean.get().setIdx(from);
        AtomicBoolean done = new AtomicBoolean();
        GoliveApi.setFollowing(to, 1).subscribe(code -> done.set(true));
        waitFor(done::get);
    }

    private static RecyclerView shownList(FragmentActivity activity) throws Exception {
        RecyclerView list = findList(activity.getWindow().getDecorView());
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("Leo", ((TextView) list.getChildAt(0).findViewById(R.id.mTvFollow)).getText().toString());
        return list;
    }

    @Test
    public void theFollowListShowsMutualFollowsAndOpensTheirProfile() throws Exception {
        FollowListActivity activity = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        shownList(activity).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubCenterlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10002, next.getIntExtra("videoUserIdx", 0));
    }

    @Test
    public void theFansListShowsWhoFollowsTheUser() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFansFt()).commitNow();
        shownList(activity);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
