package api

import app.api.GoliveApi
import com.lorrivex.golive.bean.BtFans
import com.lorrivex.golive.bean.BtFollowCode
import com.lorrivex.golive.bean.BtOnline
import com.lorrivex.golive.bean.CheckRoom
import com.lorrivex.golive.bean.CustomContact
import com.lorrivex.golive.bean.RoomGiftConfig
import com.lorrivex.golive.net.PageList
import reactive.RxObservable

/**
 * The calls of [GoliveApi] used by the anchor, fans and real-name screens.
 */
object LiveApi {

    @JvmStatic
    fun checkRoomExist(userIdx: Int): RxObservable<CheckRoom> = GoliveApi.checkRoomExist(userIdx)

    @JvmStatic
    fun updateGiftRoomConfig(config: RoomGiftConfig): RxObservable<String> = GoliveApi.updateGiftRoomConfig(config)

    @JvmStatic
    fun getCustomContact(): RxObservable<CustomContact> = GoliveApi.fetchOfficialInfo()

    @JvmStatic
    fun setFollowing(friendUserId: Long, followFlag: Int): RxObservable<BtFollowCode> =
        GoliveApi.setFollowing(friendUserId, followFlag)

    @JvmStatic
    fun fetchMyFriends(): RxObservable<PageList<BtFans>> = GoliveApi.fetchMyFriends()

    @JvmStatic
    fun fetchOnlineUsers(userIdx: Int): RxObservable<BtOnline> = GoliveApi.fetchOnlineUsers(userIdx)
}
