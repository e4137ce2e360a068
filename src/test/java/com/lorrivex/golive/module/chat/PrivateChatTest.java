/*
 * Drives the whole app through the AsUser helpers, with two accounts taking turns on one device.
 * The second account finds the first by its idx, opens its page and then a private chat. It sends
 * a text and a newline-only message, checking that only the text is added, then sends a gallery
 * picture through the album activity. The first account then signs in, sees the conversation
 * unread with a count of 2, opens it and replies, which hides the count. Finally, a message
 * injected on the server while the home tab is showing must raise live_badge until it is read.
 */
package com.lorrivex.golive.module.chat;

import static com.lorrivex.golive.AsUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import roomserver.RoomServer;

/** Two accounts write to each other from the start of the app, as their users would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivateChatTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void twoAccountsExchangeMessagesAndReadingClearsTheListAndTheBadge() {
        Activity home = signIn(start(), "bob");
        // Each idx is read from SubBean right after its sign-in, because the next sign-in
        // overwrites it.
        long bob = SubBean.get().getIdx();
        home = signIn(logOut(home), "ann");
        long ann = SubBean.get().getIdx();

        // Ann finds Bob by his number and writes to him from his page
        tap(home.findViewById(R.id.iv_home_search));
        Activity search = next(home);
        EditText box = search.findViewById(R.id.et_search);
        type(box, String.valueOf(bob));
        // Submits the search with an Enter key down and up pair, as a hardware key would.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> text(search, "ID: " + bob) != null);
        tap(row(text(search, "ID: " + bob)));
        Activity page = next(search);
        waitFor(() -> text(page, page.getString(R.string.private_chat)) != null);
        tap(page.findViewById(R.id.tv_chat));
        Activity chat = next(page);
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        type(chat.findViewById(R.id.et_message), "hi Bob");
        tap(chat.findViewById(R.id.tv_send));
        waitFor(() -> text(chat, "hi Bob") != null);
        // A message that is only a newline must not be added, so the count stays at the single
        // text message.
        type(chat.findViewById(R.id.et_message), "\n");
        tap(chat.findViewById(R.id.tv_send));
        assertEquals(1, messages.getAdapter().getItemCount());
        pictureInGallery();
        tap(chat.findViewById(R.id.iv_im_open));
        tap(chat.findViewById(R.id.tv_im_image));
        Activity album = next(chat);
        // The intent is read from lastStarted as soon as the album opens and is later handed to
        // returnResult along with the chat and album activities. A count of 2 then shows the
        // picture arrived.
        Intent picking = lastStarted;
        RecyclerView photos = (RecyclerView) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        tap(photos.getChildAt(0));
        returnResult(chat, album, picking);
        waitFor(() -> messages.getAdapter().getItemCount() == 2);

        // Bob finds both in his messages, unread, and reading them clears the count
        tap(chat.findViewById(R.id.iv_back));
        tap(page.findViewById(R.id.iv_back));
        tap(search.findViewById(R.id.tv_cancel));
        home = signIn(logOut(home), "bob");
        tap(home.findViewById(R.id.cl_bottom_im));
        Activity bobHome = home;
        // The conversation row previews the last message, the picture, as "[Picture]". The unread
        // count of 2 covers the text and the picture.
        waitFor(() -> text(bobHome, "[Picture]") != null);
        View conversation = row(text(home, "[Picture]"));
        assertEquals("2", ((android.widget.TextView) conversation.findViewById(R.id.tv_unread)).getText().toString());
        tap(conversation);
        Activity bobChat = next(home);
        assertTrue(text(bobChat, "hi Bob").isShown());
        type(bobChat.findViewById(R.id.et_message), "hello Ann");
        tap(bobChat.findViewById(R.id.tv_send));
        tap(bobChat.findViewById(R.id.iv_back));
        // After reading and replying, the row previews the reply and hides its unread label.
        View read = row(text(home, "hello Ann"));
        assertEquals(View.GONE, read.findViewById(R.id.tv_unread).getVisibility());

        // Ann writes again from her phone while Bob is on home: the tab's badge shows until he reads it
        tap(home.findViewById(R.id.cl_bottom_home));
        // Sends from the second account to the first straight through the server, with no UI
        // involved.
        RoomServer.get().sendMessageFrom(ann, bob, 1, "are you there?");
        waitFor(() -> bobHome.findViewById(R.id.live_badge).isShown());
        tap(home.findViewById(R.id.cl_bottom_im));
        tap(row(text(home, "are you there?")));
        tap(next(home).findViewById(R.id.iv_back));
        // Opening the conversation from the messages tab and leaving it must hide the badge again.
        assertTrue(!home.findViewById(R.id.live_badge).isShown());
    }
}
