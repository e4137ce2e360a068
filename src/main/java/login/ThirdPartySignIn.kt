package login

import standin.signin.SignInService

/**
 * Runs the sign-in of one provider and hands its answer to the listener.
 */
internal fun signIn(provider: String, listener: LoginListener?) {
    if (listener == null) {
        return
    }
    SignInService.signIn(provider, object : SignInService.Callback {
        override fun onSignedIn(id: String, accessToken: String, name: String) {
            listener.onSuccess(id, accessToken, name)
        }

        override fun onCancelled() {
            listener.onCancel()
        }
    })
}
