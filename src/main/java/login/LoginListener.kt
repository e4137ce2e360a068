package login

/**
 * The result of a third-party sign-in.
 */
interface LoginListener {
    fun onCancel()

    fun onSuccess(id: String, access: String, nickName: String)

    fun onError(reason: String)
}
