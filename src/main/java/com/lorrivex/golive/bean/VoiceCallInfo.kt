/*
 * Holds a voice call's current state, which defaults to CassState.EDN.
 */
package com.lorrivex.golive.bean

data class VoiceCallInfo(
    var status: CassState = CassState.EDN//状态: 1=开始,2=进入拨号界面,3=拨打电话,4=对方挂断,5=自己挂断,6=连接失败,7=超时未接听,8=接受请求
)
