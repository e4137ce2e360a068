/*
 * openHome signs in as idx 10006 with an empty real-name record and lets
 * HomeActivity.Companion.start launch from a plain activity. It then builds HomeActivity from the
 * intent that was started, so each test begins where login would leave it. Tab fragments are
 * looked up by their simple class name tag, and dialogs by their full class name. Tests wait with
 * HomeTabsTest.waitFor and cover tab switching, search results, the update dialog, a web dialog's
 * URL and its close through the bridge, and where the two banners lead. The update test sets a
 * system property read by GoliveServer and clears it in finally.
 */
package com.lorrivex.golive.module.home;

import static com.lorrivex.golive.module.home.HomeTabsTest.waitFor;
import static com.lorrivex.golive.module.home.HomeTabsTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.AsUser;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtRealNameAuth;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.activity.HomeActivity;
import com.lorrivex.golive.module.activity.RoomActivity;
import com.lorrivex.golive.module.activity.SearchActivity;
import com.lorrivex.golive.module.activity.WebViewActivity;
import com.lorrivex.golive.module.fragment.FollowPublisherFt;
import com.lorrivex.golive.module.fragment.HotFt;
import com.lorrivex.golive.module.fragment.MeFt;
import com.lorrivex.golive.module.fragment.UpdateDFBtt;
import com.lorrivex.golive.module.fragment.WebViewDFBtt;
import com.lorrivex.golive.module.js.JsInjection;
import com.lorrivex.golive.net.AppServerRule;
import com.lorrivex.golive.root.app.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.GoliveApi;
import app.login.event.UpdateManager;
import common.ClickGuardRule;
import standin.server.GoliveServer;

/** The home screen as login opens it: its tabs, search and web dialogs, against the app-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    /**
     * Robolectric's setup() takes the activity through create, start and resume, so the returned
     * home screen is resumed.
     */
    static HomeActivity openHome() {
        SubBean.get().setIdx(10006);
        SubBean.get().setRealNameAuth(new BtRealNameAuth());
        android.app.Activity login = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        HomeActivity.Companion.start(login, false, null);
        Intent home = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    /**
     * Returns null when no fragment with that tag has been added.
     */
    private static Fragment shown(HomeActivity home, Class<?> type) {
        return home.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    @Test
    public void homeShowsTheHotListAndTheTabsSwitch() {
        HomeActivity home = openHome();
        // The hot list belongs to a child fragment of HomeFt, so each wait round searches HomeFt's
        // children for a HotFt that has a view and then checks its adapter for four items.
        waitFor(() -> {
            for (Fragment f : shown(home, com.lorrivex.golive.module.fragment.HomeFt.class).getChildFragmentManager().getFragments()) {
                if (f instanceof HotFt && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.recycler_view);
                    return list.getAdapter() != null && list.getAdapter().getItemCount() == 4;
                }
            }
            return false;
        });

        // The assert that follows does not wait, so the follow tab must be visible straight after
        // the click; only its recommendation list loads asynchronously.
        home.findViewById(R.id.cl_bottom_follow).performClick();
        Fragment follow = shown(home, FollowPublisherFt.class);
        assertTrue(follow.isVisible());
        // follows nobody: the live anchors come as recommendations
        RecyclerView recommends = follow.requireView().findViewById(R.id.rv_recommends);
        waitFor(() -> recommends.getAdapter() != null && recommends.getAdapter().getItemCount() == 4);

        home.findViewById(R.id.cl_bottom_me).performClick();
        Fragment me = shown(home, MeFt.class);
        assertTrue(me.isVisible());
        // Selecting Me must hide the follow tab again.
        assertEquals(false, follow.isVisible());
        TextView id = me.requireView().findViewById(R.id.tv_id);
        // Example: idx 10006 appears in tv_id as the text "ID 10006".
        waitFor(() -> "ID 10006".contentEquals(id.getText()));
    }

    @Test
    public void searchFromTheHomePageFindsAnAnchorByName() {
        HomeActivity home = openHome();
        waitFor(() -> home.findViewById(R.id.iv_home_search) != null);
        home.findViewById(R.id.iv_home_search).performClick();
        // The search screen is built from the intent the home activity started, because
        // Robolectric does not launch started activities by itself.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        EditText box = search.findViewById(R.id.et_search);
        box.setText("le");
        // Enter searches; the box is one line, so it adds no line break to the words
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("le", box.getText().toString());
        RecyclerView results = search.findViewById(R.id.content_list);
        // Exactly one anchor must match "le".
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        RecyclerView.Adapter adapter = results.getAdapter();
        // The row is created and bound by hand through the adapter instead of being read from the
        // RecyclerView's children, so the check does not depend on the list having been laid out.
        RecyclerView.ViewHolder row = adapter.createViewHolder(results, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        TextView name = row.itemView.findViewById(R.id.nick_text);
        assertEquals("Leo", name.getText().toString());

        // words that match nobody: the page says so
        box.setText("zzz");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The wait passes once AsUser.text finds the no-result string on the search screen.
        waitFor(() -> AsUser.text(search, search.getString(R.string.search_no_result)) != null);
    }

    @Test
    public void anUpdateOnOfferIsShownAndLaterPutsItOff() {
        // The offered version is set before home opens so the server offers an update. Clearing
        // the property in finally keeps later tests from seeing that offer.
        System.setProperty(GoliveServer.UPDATE_VERSION, "9.9.9");
        try {
            HomeActivity home = openHome();
            UpdateDFBtt[] update = new UpdateDFBtt[1];
            // The one-element array lets the lambda hand out the dialog it found. The wait also
            // requires isDialogShowing, so being added to the fragment manager is not enough.
            waitFor(() -> (update[0] = (UpdateDFBtt) home.getSupportFragmentManager()
                    .findFragmentByTag(UpdateDFBtt.class.getName())) != null && update[0].isDialogShowing());
            TextView later = update[0].requireDialog().findViewById(R.id.tv_no_update);
            assertTrue(later.isShown());
            later.performClick();
            // After the Later tap, UpdateManager must report no update due.
            assertEquals(false, UpdateManager.getInstance().isUpdateDue());
        } finally {
            System.clearProperty(GoliveServer.UPDATE_VERSION);
        }
    }

    @Test
    public void aWebDialogLoadsItsPageWithTheUsersTokenAndItsPageClosesIt() {
        HomeActivity home = openHome();
        // The page URL already has a query string, so the dialog must append the user id and token
        // with &, as the startsWith check requires.
        String page = app.server.baseUrl() + "/H5/Active?aspectRatio=0.5";
        WebViewDFBtt.Companion.newInstance(page).showIfNotShown(home.getSupportFragmentManager());
        // executePendingTransactions applies the show immediately, so the dialog can be found by
        // its tag straight away.
        home.getSupportFragmentManager().executePendingTransactions();
        WebViewDFBtt dialog = (WebViewDFBtt) home.getSupportFragmentManager().findFragmentByTag(WebViewDFBtt.class.getName());
        WebView web = dialog.requireView().findViewById(R.id.web_view);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(page + "&useridx=10006&token="));

        // the page's "close" call through the JS bridge closes the dialog
        ((JsInjection) shadowOf(web).getJavascriptInterface("android")).closeview(1);
        // Idling the looper and then flushing fragment transactions lets any close work posted by
        // the bridge finish before the tag lookup.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        home.getSupportFragmentManager().executePendingTransactions();
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag(WebViewDFBtt.class.getName()));
    }

    @Test
    public void theTopBannerOpensItsPageAndAnAdBannerOnTheHotListItsRoom() {
        SubBean.get().setIdx(10006);
        App application = (App) RuntimeEnvironment.getApplication();
        // The banners are fetched and stored on App before home opens, and the wait makes sure
        // they are set when the home screen is built.
        GoliveApi.fetchBanners().subscribe(application::setBannerInfo);
        waitFor(() -> application.getBannerInfo() != null);
        HomeActivity home = openHome();
        ViewGroup top = home.findViewById(R.id.home_active_banner);
        // The banner widget's first child holds the RecyclerView of pages as its own first child;
        // the casts depend on that structure.
        RecyclerView topPages = (RecyclerView) ((ViewGroup) top.getChildAt(0)).getChildAt(0);
        waitFor(() -> topPages.getChildCount() > 0);
        topPages.getChildAt(0).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The started page's web_url must contain the banner's link followed by &useridx=10006.
        assertTrue(page.getStringExtra("web_url").contains(
                application.getBannerInfo().getActiveInfo().getLink() + "&useridx=10006"));
        // allowNextClick is called on a new ClickGuardRule before the second click of this test.
        new ClickGuardRule().allowNextClick();

        Fragment[] hot = new Fragment[1];
        waitFor(() -> (hot[0] = shown(home, com.lorrivex.golive.module.fragment.HomeFt.class)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof HotFt && f.getView() != null)
                .findFirst().orElse(null)) != null);
        ViewGroup banner = hot[0].requireView().findViewById(R.id.convenient_banner);
        RecyclerView pages = (RecyclerView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        // The ad banner's pages are measured and laid out by hand at 600 by 200, so that a page
        // child exists to click.
        pages.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 600, 200);
        pages.getChildAt(0).performClick();

        // (the permission request HomeActivity makes at start comes first)
        Intent room = waitForStart(home, RoomActivity.class);
        // RoomActivity must receive a RoomPublisher extra named anchor whose room id equals the
        // first banner's room id.
        RoomPublisher anchor = room.getParcelableExtra("anchor");
        assertEquals(application.getBannerInfo().getBanners().get(0).getRoomId(), anchor.getRoomId());
    }
}
