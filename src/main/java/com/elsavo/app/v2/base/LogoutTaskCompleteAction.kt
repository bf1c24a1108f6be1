/*
 * Completion callback for an HPLogoutTask: it ignores the result, finishes the logout, then passes
 * the task to HPLogoutTask.cleanUp.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.utilities.HPLogoutTask

object LogoutTaskCompleteAction : (HPLogoutTask, HPLogoutTask.LogoutResult) -> Unit {
    override fun invoke(
        task: HPLogoutTask,
        result: HPLogoutTask.LogoutResult
    ): Unit = with(task) {
        finishLogout()
        HPLogoutTask.cleanUp(this)
    }
}
