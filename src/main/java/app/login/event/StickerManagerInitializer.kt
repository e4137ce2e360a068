/*
 * Supplies the constructor call for StickerManager's lazy singleton.
 */
package app.login.event

/** Initializer of [StickerManager.Companion.instanceLazy] */
internal object StickerManagerInitializer : () -> StickerManager {
    override operator fun invoke() = StickerManager()
}
