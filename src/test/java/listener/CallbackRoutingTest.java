/*
 * Each test builds anonymous implementations that override only the screen-side methods, each
 * adding a tag to one shared list. It then calls the caller-side methods and compares the whole
 * list, which fixes both which method was reached and the order of the calls.
 */
package listener;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import callback.LoadingCallback;

/**
 * The screens implement these callbacks under the names they know, and the callers report under
 * other names; each report must reach the method the screen overrides.
 */
public class CallbackRoutingTest {

    @Test
    public void loginResultReachesTheOutcomeTheScreenOverrides() {
        List<String> calls = new ArrayList<>();
        ThirdLoginListener screen = new ThirdLoginListener() {
            @Override
            public void onLoginSuccess(long userId) {
                calls.add("success " + userId);
            }

            @Override
            public void onLoginCancelled(long userId) {
                calls.add("cancelled " + userId);
            }

            @Override
            public void onSendInviteSuccess(long userId) {
                calls.add("invite " + userId);
            }
        };

        // The two ids pick different outcomes: 1234 ends in onLoginSuccess, -1 in
        // onLoginCancelled.
        screen.onLoginResult(1234L);
        screen.onLoginResult(-1L);

        // Each result reports onSendInviteSuccess first, then the outcome, both with the same id.
        assertEquals(List.of("invite 1234", "success 1234", "invite -1", "cancelled -1"), calls);
    }

    @Test
    public void loadingCallsReachEitherPairOfNames() {
        List<String> calls = new ArrayList<>();
        LoadingCallback waitingScreen = new LoadingCallback() {
            @Override
            public void showWaiting() {
                calls.add("show");
            }

            @Override
            public void hideWaiting() {
                calls.add("hide");
            }
        };
        LoadingCallback loadingScreen = new LoadingCallback() {
            @Override
            public void showLoading() {
                calls.add("showLoading");
            }

            @Override
            public void dismissLoading() {
                calls.add("dismissLoading");
            }
        };

        // waitingScreen overrides only the waiting pair, so both calls must be routed to it;
        // loadingScreen overrides showLoading itself, so only hideLoading needs routing, to
        // dismissLoading.
        waitingScreen.showLoading();
        waitingScreen.hideLoading();
        loadingScreen.showLoading();
        loadingScreen.hideLoading();

        // One entry per call means no method is reached twice on the way.
        assertEquals(List.of("show", "hide", "showLoading", "dismissLoading"), calls);
    }

    @Test
    public void rowClickReachesChildClickAndDelete() {
        List<String> calls = new ArrayList<>();
        ChatEventHandler childScreen = new ChatEventHandler() {
            @Override
            public void onItemChildClick(android.view.View view, int position) {
                calls.add("child " + position);
            }
        };
        ChatEventHandler deleteScreen = new ChatEventHandler() {
            @Override
            public void onDeleteClick(android.view.View view, int position) {
                calls.add("delete " + position);
            }
        };

        // The view is passed as null; these handlers never read it, and the position comes through
        // unchanged.
        childScreen.onItemClick(null, 2);
        deleteScreen.onItemClick(null, 5);

        assertEquals(List.of("child 2", "delete 5"), calls);
    }
}
