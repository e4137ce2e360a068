package com.lorrivex.golive.net;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrivex.golive.model.RoomSocketModel;

import org.junit.rules.ExternalResource;

import common.ClickGuardRule;
import roomserver.RoomServer;
import standin.server.GoliveServer;

/** Starts the app server stand-in on 127.0.0.1 and points BtBaseUrl's setting at it. */
public class AppServerRule extends ExternalResource {

    public GoliveServer server;

    @Override
    protected void before() throws Throwable {
        // The click guard's last click is static while the test clock starts again in each test.
        new ClickGuardRule().allowNextClick();
        // A fresh room server, which the app server then seeds with its users and rooms.
        RoomServer.reset();
        server = GoliveServer.start(0);
        System.setProperty(BtBaseUrl.SERVER_PROPERTY, server.baseUrl());
    }

    /** A room-server account, logged into the room socket as the app logs in, its answers handled. */
    public static RoomServer.User logIntoRoomSocket(long idx, String account, String password, String nickname) {
        RoomServer.User user = RoomServer.get().addUser(idx, account, password, nickname);
        RoomSocketModel.getInstance().login(account, password, 0);
        RoomSocketModel.getInstance().startServer();
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    @Override
    protected void after() {
        System.clearProperty(BtBaseUrl.SERVER_PROPERTY);
        server.stop();
        // Answers still on their way are handled in this test, not in the next one's setup.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
