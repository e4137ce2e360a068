/*
 * Signs in from app start and works the profile screens through taps, checking each effect on the
 * room server, the block list or the screen. The first test opens Mia's card in her room, then her
 * page from the card; on each it follows, unfollows with a confirmation, reports and opens a chat,
 * and the card also blocks her. The second edits the own name, signature, birthday, sex and
 * picture from Edit profile, then checks the Me tab.
 */
package com.lorrivex.golive.module.profile;

import static com.lorrivex.golive.AsUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.activity.ReportActivity;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.login.event.BlackUserManager;
import roomserver.RoomServer;

/** Profiles from the start of the app: another user's card in a room and page, and the own profile's edits. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void anotherUsersCardAndPageFollowUnfollowChatSealAndReport() {
        Activity home = signIn(start(), "ann");
        // The signed-in user's id keys the server's follow list.
        long me = SubBean.get().getIdx();
        tap(row(text(home, "Mia")));
        Activity room = next(home);
        tap(room.findViewById(R.id.iv_player_head));
        Dialog card = dialog(room);
        TextView follow = card.findViewById(R.id.tv_follow);
        tap(follow);
        // Following is done once the server lists Mia's id 10001 and the button reads as followed.
        waitFor(() -> app.server.followsOf(me).contains(10001L) && room.getString(R.string.followed).contentEquals(follow.getText()));
        tap(follow);
        // Unfollowing asks first; the server's list empties only after tv_ok.
        tap(dialog(room).findViewById(R.id.tv_ok));
        waitFor(() -> app.server.followsOf(me).isEmpty());
        tap(card.findViewById(R.id.iv_more));
        tap(dialog(room).findViewById(R.id.tv_report));
        Activity report = next(room);
        assertEquals(ReportActivity.class, report.getClass());
        tap(report.findViewById(R.id.tv_submit));
        // Submitting with no reason chosen is refused with a toast and the screen stays open.
        assertEquals(report.getString(R.string.report_select_reason), ShadowToast.getTextOfLatestToast());
        // The second reason row is picked; a list that is not a ViewGroup would pass null to tap.
        tap(report.findViewById(R.id.recycler_view) instanceof ViewGroup
                ? ((ViewGroup) report.findViewById(R.id.recycler_view)).getChildAt(1) : null);
        tap(report.findViewById(R.id.tv_submit));
        assertTrue(report.isFinishing());
        tap(card.findViewById(R.id.iv_more));
        tap(dialog(room).findViewById(R.id.tv_seal));
        tap(dialog(room).findViewById(android.R.id.button1));
        // Confirming the seal dialog adds 10001 to BlackUserManager's blocked users.
        waitFor(() -> BlackUserManager.getInstance().isBlackUser(10001));
        tap(card.findViewById(R.id.tv_chat));
        assertEquals("Mia", ((TextView) dialog(room).findViewById(R.id.tv_title)).getText().toString());
        tap(dialog(room).findViewById(R.id.iv_back));

        // her page, from her card
        tap(room.findViewById(R.id.iv_player_head));
        // The card is opened again, and its picture opens her page.
        tap(dialog(room).findViewById(R.id.iv_head));
        Activity page = next(room);
        TextView pageFollow = page.findViewById(R.id.tv_follow);
        waitFor(() -> "Mia".contentEquals(((TextView) page.findViewById(R.id.tv_nick_name)).getText()));
        tap(pageFollow);
        waitFor(() -> app.server.followsOf(me).contains(10001L));
        tap(pageFollow);
        tap(dialog(page).findViewById(android.R.id.button1));
        waitFor(() -> app.server.followsOf(me).isEmpty());
        tap(page.findViewById(R.id.iv_more));
        // The page's popup menu is read from its moreMenu field and its report item run directly;
        // the report screen is only checked as the next started intent, not opened.
        PopupMenu more = ReflectionHelpers.getField(page, "moreMenu");
        more.getMenu().performIdentifierAction(R.id.report, 0);
        assertEquals(ReportActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        tap(page.findViewById(R.id.tv_chat));
        Activity chat = next(page);
        // The chat screen is started with her id as otherIdx.
        assertEquals(10001L, chat.getIntent().getLongExtra("otherIdx", 0));
    }

    @Test
    public void theOwnProfileIsEditedFromTheMeTab() {
        Activity home = signIn(start(), "ann");
        long me = SubBean.get().getIdx();
        tap(home.findViewById(R.id.cl_bottom_me));
        tap(home.findViewById(R.id.layout_edit));
        Activity edit = next(home);

        tap(edit.findViewById(R.id.nickname_layout));
        Activity nickname = next(edit);
        // A nickname of only a space counts as empty and is refused with a toast.
        type(nickname.findViewById(R.id.et_content), " ");
        shadowOf(nickname).clickMenuItem(R.id.save);
        assertEquals(nickname.getString(R.string.nickname_empty), ShadowToast.getTextOfLatestToast());
        type(nickname.findViewById(R.id.et_content), "Annie");
        shadowOf(nickname).clickMenuItem(R.id.save);
        waitFor(nickname::isFinishing);
        // The saved name reaches the server's record for this user.
        assertEquals("Annie", RoomServer.get().findUser(me).nickname);

        tap(edit.findViewById(R.id.sign_layout));
        Activity signature = next(edit);
        type(signature.findViewById(R.id.et_content), "Hello there");
        shadowOf(signature).clickMenuItem(R.id.save);
        waitFor(signature::isFinishing);
        assertEquals("Hello there", ((TextView) edit.findViewById(R.id.sign_desc)).getText().toString());

        tap(edit.findViewById(R.id.birthday_layout));
        // The date dialog's positive button accepts the date it opens on; the field is only
        // checked for non-empty text.
        tap(dialog(edit).findViewById(android.R.id.button1));
        waitFor(() -> ((TextView) edit.findViewById(R.id.birthday_tv)).length() > 0);

        tap(edit.findViewById(R.id.sex_layout));
        Dialog sex = dialog(edit);
        tap(sex.findViewById(R.id.radioMale));
        tap(sex.findViewById(R.id.tv_save));
        waitFor(() -> !sex.isShowing());
        // Choosing male stores sex 1 on the server.
        assertEquals(1, RoomServer.get().findUser(me).sex);

        pictureInGallery();
        tap(edit.findViewById(R.id.user_head));
        Activity album = next(edit);
        // The intent that opened the album is kept so the picked picture can be handed back to the
        // edit screen as its result.
        Intent picking = lastStarted;
        tap(((RecyclerView) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0));
        returnResult(edit, album, picking);
        waitFor(() -> edit.getString(R.string.upload_success).equals(ShadowToast.getTextOfLatestToast()));
        // An upload stores a photo path containing "/files/" on the server.
        assertTrue(RoomServer.get().findUser(me).photo.contains("/files/"));

        // back on the Me tab, the new name shows
        shadowOf(edit).clickMenuItem(android.R.id.home);
        // Going up from the edit screen and running the looper lets the Me tab show the new name.
        idle();
        assertEquals("Annie", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
    }
}
