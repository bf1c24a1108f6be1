package com.elsavo.app.v2.utilities

import android.app.Activity
import com.elsavo.app.v2.base.LogoutTaskCompleteLambda
import com.elsavo.app.v2.notification.utilities.LogoutRedirectOptions

/**
 * Ends the supplies module's session: the signed-in user and who is using the module are dropped, then the task
 * completes (on [activity]'s main thread when one is given): the caller's callback runs and, when the logout was
 * asked to leave the module, the host app is told.
 */
class HPLogoutTask(private val activity: Activity? = null) {

    /** How a logout ended: where it was asked to go afterwards ([redirect]; null when the caller decides). */
    class LogoutResult(val redirect: LogoutRedirectOptions?)

    private var onDone: (() -> Unit)? = null

    private var redirect: LogoutRedirectOptions? = null

    /** Drops the module's signed-in user and its session state. */
    fun clearUserData() {
        SessionUtils.setSignedInUser(null)
        ElsaVoManager.clearSession()
    }

    /** Ends the session; [onDone] runs when it has. */
    fun logout(onDone: () -> Unit) {
        this.onDone = onDone
        run(null)
    }

    /** Ends the session, then leaves the module as [options] say. */
    fun execute(options: LogoutRedirectOptions?) = run(options)

    /** Ends the session and completes the task with [options]. */
    fun run(options: LogoutRedirectOptions?) {
        redirect = options
        clearUserData()
        val result = LogoutResult(options)
        val complete = Runnable { LogoutTaskCompleteLambda(this, result) }
        activity?.runOnUiThread(complete) ?: complete.run()
    }

    /** The caller's callback, then the host app's logout route when the task was asked to leave the module. */
    fun finishLogout() {
        onDone?.invoke()
        val from = activity
        if (redirect != null && from != null) ElsaVoManager.navigationListener?.onLogout(from)
    }

    companion object {
        /** Drops what [task] held for its completion. */
        @JvmStatic
        fun cleanUp(task: HPLogoutTask) {
            task.onDone = null
            task.redirect = null
        }
    }
}
