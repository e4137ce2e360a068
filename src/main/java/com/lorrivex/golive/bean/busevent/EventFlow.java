/*
 * Empty event type with no fields, so its class alone is the signal.
 */
package com.lorrivex.golive.bean.busevent;

public class EventFlow {
}
