/*
 * Forwards each call unchanged to the GoliveApi method of the same kind and returns its
 * Observable. Only fetchContact adds a step, a filter on the contact id. Without @JvmStatic,
 * fetchContact is reached from Java through getInstance().
 */
package api

import app.api.GoliveApi
import com.lorrivex.golive.bean.BobList
import com.lorrivex.golive.bean.BtFollowCode
import com.lorrivex.golive.bean.CustomContact
import com.lorrivex.golive.bean.SubInfo
import com.lorrivex.golive.bean.UplaodBean
import io.reactivex.rxjava3.core.Observable

/**
 * The calls of [GoliveApi] used by the profile, chat and gift screens.
 */
object ApiService {

    /**
     * Returns the object itself, so instance-style Java callers and static callers reach one and
     * the same object.
     */
    @JvmStatic
    fun getInstance(): ApiService = this

    @JvmStatic
    fun setFollowing(friendUserId: Long, followFlag: Int): Observable<BtFollowCode> =
        GoliveApi.setFollowing(friendUserId, followFlag)

    @JvmStatic
    fun fetchOfficialInfo(): Observable<CustomContact> = GoliveApi.fetchOfficialInfo()

    /** The official contact with the given id. */
    fun fetchContact(id: Long): Observable<CustomContact> =
        GoliveApi.fetchOfficialInfo().filter { it.getId().toLong() == id }

    @JvmStatic
    fun fetchGiftList(): Observable<BobList> = GoliveApi.fetchGiftList()

    @JvmStatic
    fun uploadFile(path: String): Observable<UplaodBean> = GoliveApi.uploadFile(path)

    @JvmStatic
    fun fetchUserInfo(friendIdx: Long): Observable<SubInfo> = GoliveApi.fetchUserInfo(friendIdx)
}
