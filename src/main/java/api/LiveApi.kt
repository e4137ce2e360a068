/*
 * Each method hands its arguments unchanged to GoliveApi and returns that Observable; nothing here
 * filters, caches or switches threads.
 */
package api

import app.api.GoliveApi
import com.lorrivex.golive.bean.BtFans
import com.lorrivex.golive.bean.BtFollowCode
import com.lorrivex.golive.bean.BtOnline
import com.lorrivex.golive.bean.CheckRoom
import com.lorrivex.golive.bean.CustomContact
import com.lorrivex.golive.bean.RoomGiftConfig
import com.lorrivex.golive.net.PageList
import io.reactivex.rxjava3.core.Observable

/**
 * The calls of [GoliveApi] used by the anchor, fans and real-name screens.
 */
object LiveApi {

    /**
     * userIdx is an Int here and in fetchOnlineUsers, while the follow call takes a Long id;
     * Kotlin does not widen Int to Long, so each matches GoliveApi's own parameter type.
     */
    @JvmStatic
    fun checkRoomExist(userIdx: Int): Observable<CheckRoom> = GoliveApi.checkRoomExist(userIdx)

    @JvmStatic
    fun updateGiftRoomConfig(config: RoomGiftConfig): Observable<String> = GoliveApi.updateGiftRoomConfig(config)

    /**
     * Under another name, this is the same official-info request as fetchOfficialInfo in
     * ApiService.
     */
    @JvmStatic
    fun getCustomContact(): Observable<CustomContact> = GoliveApi.fetchOfficialInfo()

    @JvmStatic
    fun setFollowing(friendUserId: Long, followFlag: Int): Observable<BtFollowCode> =
        GoliveApi.setFollowing(friendUserId, followFlag)

    @JvmStatic
    fun fetchMyFriends(): Observable<PageList<BtFans>> = GoliveApi.fetchMyFriends()

    @JvmStatic
    fun fetchOnlineUsers(userIdx: Int): Observable<BtOnline> = GoliveApi.fetchOnlineUsers(userIdx)
}
