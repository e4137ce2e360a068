/*
 * Each method passes its arguments to app.api.HttpApi, which calls GoliveApi, and returns that
 * Observable unchanged.
 */
package api

import com.lorrivex.golive.bean.BtRoomActive
import com.lorrivex.golive.bean.BtShare
import com.lorrivex.golive.bean.Team
import io.reactivex.rxjava3.core.Observable

/**
 * The room calls of [app.api.GoliveApi], as [app.api.HttpApi] gives them.
 */
object HttpApi {

    /**
     * The target is written with its full package, since this object shares the simple name
     * HttpApi.
     */
    @JvmStatic
    fun fetchRoomLevel(roomId: Long): Observable<Team> = app.api.HttpApi.fetchRoomLevel(roomId)

    @JvmStatic
    fun fetchShareInfo(roomId: Long, userIdx: Long, anchoridx: Long): Observable<BtShare> =
        app.api.HttpApi.fetchShareInfo(roomId, userIdx, anchoridx)

    @JvmStatic
    fun fetchRoomActive(roomId: Int): Observable<BtRoomActive> = app.api.HttpApi.fetchRoomActive(roomId)
}
