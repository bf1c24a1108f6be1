/*
 * Completion callback for an HPLogoutTask: the result is unused, the logout is finished, and the
 * task then goes to HPLogoutTask.cleanUp.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.utilities.HPLogoutTask

object LogoutTaskCompleteLambda : (HPLogoutTask, HPLogoutTask.LogoutResult) -> Unit {
    override fun invoke(
        task: HPLogoutTask,
        result: HPLogoutTask.LogoutResult
    ): Unit = with(task) {
        finishLogout()
        HPLogoutTask.cleanUp(this)
    }
}
