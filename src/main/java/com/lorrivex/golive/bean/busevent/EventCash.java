package com.lorrivex.golive.bean.busevent;

/**
 * 金币有变化
 */

public class EventCash {
}
