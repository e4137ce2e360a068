package app.api

import com.lorrivex.golive.bean.HomeResource
import reactive.RxObservable

/**
 * The home resource call of [GoliveApi] (stickers).
 */
object ResourceApi {

    @JvmStatic
    fun fetchHomeResources(): RxObservable<HomeResource> = GoliveApi.fetchHomeResources()
}
