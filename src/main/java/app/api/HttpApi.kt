package app.api

import com.lorrivex.golive.bean.BtRoomActive
import com.lorrivex.golive.bean.BtShare
import com.lorrivex.golive.bean.Team
import io.reactivex.rxjava3.core.Observable

/**
 * The calls of [GoliveApi] used by the room overlay and the ad banners.
 */
object HttpApi {

    @JvmStatic
    fun fetchRoomLevel(roomId: Long): Observable<Team> = GoliveApi.fetchRoomLevel(roomId)

    @JvmStatic
    fun fetchShareInfo(roomId: Long, userIdx: Long, anchoridx: Long): Observable<BtShare> =
        GoliveApi.fetchShareInfo(roomId, userIdx, anchoridx)

    @JvmStatic
    fun fetchRoomActive(roomId: Int): Observable<BtRoomActive> = GoliveApi.fetchRoomActive(roomId)
}
