package app.login.event;

import android.content.Context;
import android.os.SystemClock;

import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SeatBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.GoliveApi;

/**
 * The mounts and head frames (/api/Mount/MountList), and when each user's mount entry was last
 * played in the room, so that the same entry does not replay within a minute.
 */
public class MountCache {

    private static final long REPLAY_INTERVAL_MS = 60_000L;

    private static final MountCache INSTANCE = new MountCache();

    private List<SeatBus> mounts = new ArrayList<>();

    private final Map<String, Long> lastShown = new HashMap<>();

    public static MountCache getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the server for the mount list; a failed request keeps the list loaded before.
     */
    public void loadMounts(Context context) {
        GoliveApi.fetchMountList().subscribe(this::setMounts, Throwable::printStackTrace);
    }

    synchronized void setMounts(List<SeatBus> list) {
        mounts = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public synchronized List<SeatBus> getMounts() {
        return mounts;
    }

    /**
     * The mount with the id; an empty one (no name, no animation) when the list has none.
     */
    public synchronized SeatBus getMount(int mountId) {
        for (SeatBus mount : mounts) {
            if (mount.getMountid() == mountId) {
                return mount;
            }
        }
        return new SeatBus();
    }

    private static String key(RoomSub sub, int position) {
        return sub.getIdx() + "_" + position;
    }

    public synchronized boolean isExpired(RoomSub sub, int position) {
        Long shown = lastShown.get(key(sub, position));
        return shown == null || SystemClock.elapsedRealtime() - shown >= REPLAY_INTERVAL_MS;
    }

    public synchronized void recordTimestamp(RoomSub sub, int position) {
        lastShown.put(key(sub, position), SystemClock.elapsedRealtime());
    }
}
