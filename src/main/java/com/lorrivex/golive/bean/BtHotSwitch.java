package com.lorrivex.golive.bean;

/**
 * One entry of BtHot's "hotswitch2" list. No caller reads its fields, so it holds none.
 */
public class BtHotSwitch {
}
