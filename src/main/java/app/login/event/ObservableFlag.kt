package app.login.event

/**
 * A flag a screen can watch; the last registered observer is the one kept.
 */
object ObservableFlag {

    private var observer: ((Boolean?) -> Unit)? = null

    fun observe(observer: (Boolean?) -> Unit) {
        this.observer = observer
    }
}
