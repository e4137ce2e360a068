/*
 * Holds the sticker catalogue as two lists and downloads sticker bundles into a cache folder.
 * requestHomeResource fetches the home resource, and loadStickers then rebuilds both lists, each
 * starting with a delete-all entry. A sticker is marked owned when its id appears in myfaceList
 * and downloaded when its bundle file exists. homeResource is lateinit, so isStickerOwned needs a
 * completed fetch first. Download progress is posted to the EventBus.
 */
package app.login.event

import com.lorrivex.golive.R
import com.lorrivex.golive.bean.HomeResource
import com.lorrivex.golive.bean.StickerInfo
import com.lorrivex.golive.bean.busevent.EventDownloadProgress
import com.lorrivex.golive.root.app.App
import app.api.ResourceApi
import app.util.CommonUtils
import app.util.FileUtils
import rxhttp.wrapper.entity.Progress
import sticker.PropSticker
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import java.io.File
import java.util.ArrayList

class StickerManager {
    var propsType1: MutableList<PropSticker> = ArrayList()
        private set
    var propsType2: MutableList<PropSticker> = ArrayList()
        private set
    private var stickerDirPath: String? = null
    lateinit var homeResource: HomeResource

    private fun loadStickers(resource: HomeResource) {
        homeResource = resource
        propsType1.clear()
        propsType2.clear()
        // remove pack sticker
        propsType1.add(PropSticker(R.drawable.icon_control_delete_all, null, null, null, true, true, 0))
        propsType2.add(PropSticker(R.drawable.icon_control_delete_all, null, null, null, true, true, 0))
        for (stickerInfo in resource.faceStickList) {
            val isPurchased = isStickerOwned(stickerInfo)
            val stickerPath: String = stickerDir + "/" + stickerInfo.id + ".bundle"
            val isDownloaded = File(stickerPath).exists()
            val prop = PropSticker(
                0,
                stickerInfo.picture,
                stickerInfo.resourceUrl,
                stickerPath,
                isPurchased,
                isDownloaded,
                0
            )

            // faceType 1 goes to propsType1, which getPropsByType returns for type 3; every other
            // faceType goes to propsType2.
            if (stickerInfo.faceType == 1) {
                propsType1.add(prop)
            } else {
                propsType2.add(prop)
            }
        }
    }

    /**
     * Uses stickerDirPath when it is not empty, otherwise the app's fire_sticker cache folder, so
     * bundles resolve to that folder plus id.bundle.
     */
    val stickerDir: String?
        get() = if (CommonUtils.isNotEmpty(stickerDirPath)) {
            stickerDirPath
        } else {
            FileUtils.getCacheFile(App.getInstance(), "fire_sticker").absolutePath
        }

    /**
     * Skips the request when the bundle file already exists; each progress update is posted to the
     * EventBus, and errors are only printed.
     */
    fun downloadSticker(propBean: PropSticker) {
        if (File(propBean.local).exists()) {
            return
        }

        val x = RxHttp.get(propBean.remote)
        x.asDownload(propBean.local, { progress ->
            postProgressEvent(progress)
        }).subscribe({ }, { it.printStackTrace() })
    }

    /**
     * Only type 3 selects propsType1; for example, type 2 or 4 both get propsType2.
     */
    fun getPropsByType(type: Int): List<PropSticker> {
        return if (type == 3) {
            propsType1
        } else {
            propsType2
        }
    }

    fun requestHomeResource() {
        ResourceApi.fetchHomeResources().subscribe({ resource ->
            loadStickers(resource)
        }, { it.printStackTrace() })
    }

    fun isStickerOwned(stickerInfo: StickerInfo): Boolean {
        for (sticker in homeResource.myfaceList) {
            if (stickerInfo.id != sticker.faceid) continue
            return true
        }
        return false
    }

    companion object {

        /**
         * Built on first access by StickerManagerInitializer, using Kotlin's default synchronized
         * lazy mode.
         */
        private val instanceLazy = lazy(StickerManagerInitializer)
        val instance: StickerManager by StickerManager.Companion.instanceLazy

        private fun postProgressEvent(progress: Progress) {
            EventBus.getDefault().post(EventDownloadProgress(progress))
        }
    }
}
