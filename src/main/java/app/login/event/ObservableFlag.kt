package app.login.event

/**
 * A flag a screen can watch; the last registered observer is the one kept and hears each value
 * posted (the room posts true when the user nears the end of the list it came from).
 */
object ObservableFlag {

    private var observer: ((Boolean?) -> Unit)? = null

    fun observe(observer: (Boolean?) -> Unit) {
        this.observer = observer
    }

    @JvmStatic
    fun post(value: Boolean?) {
        observer?.invoke(value)
    }
}
