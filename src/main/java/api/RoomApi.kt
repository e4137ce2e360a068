package api

import app.api.GoliveApi
import com.lorrivex.golive.bean.BtShare
import com.lorrivex.golive.bean.CheckRoom
import reactive.RxObservable

/**
 * The calls of [GoliveApi] used by the live room.
 */
object RoomApi {

    @JvmStatic
    fun checkRoomExist(userIdx: Int): RxObservable<CheckRoom> = GoliveApi.checkRoomExist(userIdx)

    @JvmStatic
    fun fetchShareInfo(roomId: Long, userIdx: Long, anchoridx: Long): RxObservable<BtShare> =
        GoliveApi.fetchShareInfo(roomId, userIdx, anchoridx)
}
