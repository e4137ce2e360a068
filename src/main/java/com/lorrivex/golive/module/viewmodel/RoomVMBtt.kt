package com.lorrivex.golive.module.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorrivex.golive.bean.RoomBean
import com.lorrivex.golive.bean.RoomGiftConfig
import com.lorrivex.golive.bean.RoomGiftInfo

class RoomVMBtt(application: Application) : RoomBean(application) {

    /**
     * 当前聊天室id
     */
    var roomId = -1L

    /** The gift room's countdown stores its seconds left here; the add-time dialog reads them as [roomId]. */
    fun setRemainSeconds(remainSeconds: Long) {
        roomId = remainSeconds
    }

    /**
     * 礼物配置信息
     */
    var giftConfig: RoomGiftConfig? = null

    /**
     * Created on first access, so no LiveData exists until it is observed or posted to.
     */
    val giftInfoLiveData :MutableLiveData<RoomGiftInfo> by lazy{
        MutableLiveData<RoomGiftInfo>()
    }

    val countLiveData :MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
}
