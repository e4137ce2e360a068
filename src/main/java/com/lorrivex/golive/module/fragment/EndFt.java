/*
 * Fragment holding one EndListener, set through setListener, whose interface has finish and
 * room-ended callbacks.
 */
package com.lorrivex.golive.module.fragment;

import com.lorrivex.golive.bean.RoomSub;

public class EndFt extends BaseFragmentBtt {

    protected EndListener listener;

    public void setListener(final EndListener listener) {
        this.listener = listener;
    }

    public interface EndListener {
        void onFinish();

        void onRoomEnded(RoomSub roomSub);
    }
}
