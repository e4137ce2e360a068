package app.login.event;

import android.app.Activity;

import com.lorrivex.golive.bean.BlackUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.api.GoliveApi;

/**
 * The users this user has blacklisted. Their messages are hidden and their rooms left out of the
 * lists. Cleared on logout.
 */
public class BlackUserManager {

    private static final BlackUserManager INSTANCE = new BlackUserManager();

    private final List<BlackUser> blackUsers = new ArrayList<>();

    public static BlackUserManager getInstance() {
        return INSTANCE;
    }

    /**
     * The list itself: the blacklist screen shows it and removes its rows from it.
     */
    public List<BlackUser> getBlackUsers() {
        return blackUsers;
    }

    /**
     * Asks the server for the blacklist and replaces the list's contents with it; a failed
     * request keeps the list as it is.
     */
    public void fetchBlackUsers(Activity activity) {
        GoliveApi.fetchBlackUsers().subscribe(page -> {
            blackUsers.clear();
            if (page.getList() != null) {
                blackUsers.addAll(page.getList());
            }
        }, Throwable::printStackTrace);
    }

    public boolean isBlackUser(long userIdx) {
        for (BlackUser user : blackUsers) {
            if (user.getToUseridx() == userIdx) {
                return true;
            }
        }
        return false;
    }

    public void addBlackUser(BlackUser user) {
        if (!isBlackUser(user.getToUseridx())) {
            blackUsers.add(user);
        }
    }

    public void removeBlackUser(long userIdx) {
        Iterator<BlackUser> iterator = blackUsers.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getToUseridx() == userIdx) {
                iterator.remove();
            }
        }
    }

    public void clearBlackUsers() {
        blackUsers.clear();
    }
}
