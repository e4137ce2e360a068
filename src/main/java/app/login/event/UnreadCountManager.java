package app.login.event;

import android.os.Looper;

import android.util.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Unread private messages per conversation partner. The socket counts a message up as it arrives;
 * opening the conversation clears its count. Observers get the whole table after each change.
 */
public class UnreadCountManager {

    private static final UnreadCountManager INSTANCE = new UnreadCountManager();

    private final LongSparseArray<Long> unread = new LongSparseArray<>();

    private final MutableLiveData<LongSparseArray<Long>> unreadLiveData = new MutableLiveData<>(unread);

    public static UnreadCountManager getInstance() {
        return INSTANCE;
    }

    public LiveData<LongSparseArray<Long>> getUnreadLiveData() {
        return unreadLiveData;
    }

    public synchronized void incrementUnread(long userIdx) {
        unread.put(userIdx, unread.get(userIdx, 0L) + 1);
        publish();
    }

    public synchronized void clearUnread(long userIdx) {
        unread.remove(userIdx);
        publish();
    }

    public synchronized long getTotalUnread() {
        long total = 0;
        for (int i = 0; i < unread.size(); i++) {
            total += unread.valueAt(i);
        }
        return total;
    }

    private void publish() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unreadLiveData.setValue(unread);
        } else {
            unreadLiveData.postValue(unread);
        }
    }
}
