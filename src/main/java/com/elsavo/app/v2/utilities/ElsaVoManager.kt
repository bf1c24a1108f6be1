package com.elsavo.app.v2.utilities

/**
 * The supplies module's session as the host app hands it in: who is using the module ([authState]); null until
 * the host has told it.
 */
object ElsaVoManager {

    @Volatile
    @JvmStatic
    var authState: AuthState? = null

    /** Who is signed in to the supplies module. */
    sealed class AuthState {
        /** A buyer's session opened from the partner app: the home's buying features (top card, in-app update). */
        object ConsumerSession : AuthState()

        /** A signed-in supplies account: the home's drawer. */
        object LoggedInState : AuthState()
    }

    /** What a call into the module came to, as its callback is handed it. */
    sealed class Result {
        object Success : Result()

        class Failure(val error: Throwable?) : Result()
    }
}
