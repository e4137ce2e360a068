package com.lorrivex.golive.bean.busevent;

/**
 * 被踢下线/封号
 */

public class EventKickLogin {
}
