package com.lorrivex.golive.bean.busevent

/**
 * 添加黑名单事件
 *
 */
class EventBlackAdd {
}
