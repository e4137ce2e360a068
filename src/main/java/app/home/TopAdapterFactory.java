package app.home;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.module.adapter.RoomSubTopAdapterBt;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;

import listener.MessageListener;

/**
 * The row of the room's top users in the room's top bar (RoomWorkFt): a horizontal list of their
 * avatars, filled from the room's user list.
 */
public class TopAdapterFactory {

    private final FragmentActivity activity;
    private final RecyclerView recyclerView;
    private final RoomVMBtt room;
    private RoomSubTopAdapterBt adapter;

    public TopAdapterFactory(FragmentActivity activity, RecyclerView recyclerView, RoomVMBtt room) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.room = room;
    }

    public RoomSubTopAdapterBt createAdapter() {
        adapter = RoomSubTopAdapterBt.create(room.getRoomUserList());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /** A tap on an avatar. */
    public void setListener(MessageListener<RoomSub> listener) {
        if (adapter != null) {
            adapter.setClickListener(listener);
        }
    }
}
