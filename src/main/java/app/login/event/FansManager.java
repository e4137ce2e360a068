package app.login.event;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorrivex.golive.bean.BtFans;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.api.GoliveApi;

/**
 * The users this user follows, by user id. Following or unfollowing someone changes it, and the
 * follow buttons observe it.
 */
public class FansManager {

    private static final FansManager INSTANCE = new FansManager();

    private final Set<Long> fans = new LinkedHashSet<>();

    private final MutableLiveData<Set<Long>> fansLiveData = new MutableLiveData<>(Collections.emptySet());

    public static FansManager getInstance() {
        return INSTANCE;
    }

    public LiveData<Set<Long>> getFansLiveData() {
        return fansLiveData;
    }

    /**
     * Asks the server who the user follows; a failed request keeps the set as it is.
     */
    public void loadFans() {
        GoliveApi.fetchMyFriends().subscribe(page -> setFans(page.getList()), Throwable::printStackTrace);
    }

    public synchronized boolean containsFan(long userIdx) {
        return fans.contains(userIdx);
    }

    public synchronized int getFanCount() {
        return fans.size();
    }

    /**
     * Records a follow. The short id the server answers with is not kept.
     */
    public synchronized void addFan(long userIdx, long shortIdx) {
        fans.add(userIdx);
        publish();
    }

    public synchronized void removeFan(long userIdx) {
        fans.remove(userIdx);
        publish();
    }

    /**
     * Replaces the set with the users of a loaded follow list.
     */
    public synchronized void setFans(List<BtFans> list) {
        fans.clear();
        if (list != null) {
            for (BtFans fan : list) {
                fans.add((long) fan.getUserIdx());
            }
        }
        publish();
    }

    private void publish() {
        Set<Long> copy = Collections.unmodifiableSet(new LinkedHashSet<>(fans));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            fansLiveData.setValue(copy);
        } else {
            fansLiveData.postValue(copy);
        }
    }
}
