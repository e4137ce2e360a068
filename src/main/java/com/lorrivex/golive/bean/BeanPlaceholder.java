package com.lorrivex.golive.bean;

/**
 * 空的占位类
 */
public final class BeanPlaceholder {
}
