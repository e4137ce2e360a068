package app.api

import com.lorrivex.golive.bean.HomeResource
import io.reactivex.rxjava3.core.Observable

/**
 * The home resource call of [GoliveApi] (stickers).
 */
object ResourceApi {

    @JvmStatic
    fun fetchHomeResources(): Observable<HomeResource> = GoliveApi.fetchHomeResources()
}
