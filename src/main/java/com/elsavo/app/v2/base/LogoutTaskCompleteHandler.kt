/*
 * Completion callback for an HPLogoutTask that disregards the result, calls finishLogout, then
 * hands the task to HPLogoutTask.cleanUp.
 */
package com.elsavo.app.v2.base

import com.elsavo.app.v2.utilities.HPLogoutTask

object LogoutTaskCompleteHandler : (HPLogoutTask, HPLogoutTask.LogoutResult) -> Unit {
    override fun invoke(
        task: HPLogoutTask,
        result: HPLogoutTask.LogoutResult
    ): Unit = with(task) {
        finishLogout()
        HPLogoutTask.cleanUp(this)
    }
}
