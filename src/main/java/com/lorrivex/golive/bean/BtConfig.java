package com.lorrivex.golive.bean;

/**
 * One entry of AppConfig's liveConfig list. No caller reads its fields, so it holds none.
 */
public class BtConfig {
}
