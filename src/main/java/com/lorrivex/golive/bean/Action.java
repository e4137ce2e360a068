package com.lorrivex.golive.bean;

/**
 * A player command on the bus: 1 pauses the room player, 2 resumes it.
 */
public class Action {

    private final int action;

    public Action(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
