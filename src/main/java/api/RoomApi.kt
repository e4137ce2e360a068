/*
 * Both methods pass their arguments unchanged to GoliveApi and return its Observable; LiveApi also
 * offers checkRoomExist, and both HttpApi objects offer fetchShareInfo.
 */
package api

import app.api.GoliveApi
import com.lorrivex.golive.bean.BtShare
import com.lorrivex.golive.bean.CheckRoom
import io.reactivex.rxjava3.core.Observable

/**
 * The calls of [GoliveApi] used by the live room.
 */
object RoomApi {

    @JvmStatic
    fun checkRoomExist(userIdx: Int): Observable<CheckRoom> = GoliveApi.checkRoomExist(userIdx)

    @JvmStatic
    fun fetchShareInfo(roomId: Long, userIdx: Long, anchoridx: Long): Observable<BtShare> =
        GoliveApi.fetchShareInfo(roomId, userIdx, anchoridx)
}
