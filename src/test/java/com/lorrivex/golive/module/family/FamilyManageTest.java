package com.lorrivex.golive.module.family;

import static com.lorrivex.golive.module.home.HomeTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.fragment.AnchorManageFragmentBtt;
import com.lorrivex.golive.module.fragment.BlackListFragment;
import com.lorrivex.golive.module.fragment.ManageListFragmentBtt;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The family room's management tabs, against the app server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FamilyManageTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    private FragmentActivity host(Fragment fragment) {
        SubBean.get().setIdx(10001);
        SubBean.get().setRoomId(10001);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void anchorManagerListsTheRoomsAnchorsAndRemovesOneAfterConfirming() {
        app.server.addRoomAdmin(10001, 10002);
        app.server.addRoomAdmin(10001, 10003);
        AnchorManageFragmentBtt fragment = new AnchorManageFragmentBtt();
        host(fragment);
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_family_anchors);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Leo", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) fragment.getChildFragmentManager().getFragments().get(0);
        confirm.getDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("Ava", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theRoomBlacklistListsBlockedUsersAndRemovesOne() {
        app.server.addRoomBlack(10001, 10003);
        BlackListFragment fragment = new BlackListFragment();
        host(fragment);
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Ava", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.findViewById(R.id.tv_remove).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(fragment.getString(R.string.delete_sucess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theManagerListListsTheRoomsManagersAndRemovesOne() {
        app.server.addRoomManager(10001, 10004);
        ManageListFragmentBtt fragment = new ManageListFragmentBtt();
        host(fragment);
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Kai", ((TextView) row.findViewById(R.id.m_tv_extra)).getText().toString());

        row.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(fragment.getString(R.string.delete_sucess), ShadowToast.getTextOfLatestToast());
    }
}
