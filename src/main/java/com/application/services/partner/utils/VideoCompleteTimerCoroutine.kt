/*
 * Waits delayMillis, then passes actionData to the fragment's presenter only if the given scope is
 * still active; cancellation during the wait ends run inside delay.
 */
package com.application.services.partner.utils

import com.application.services.partner.ui.snippet.model.ClickActionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class VideoCompleteTimerCoroutine internal constructor(
    private val delayMillis: Long,
    private val fragment: VideoFragment,
    private val actionData: ClickActionData,
) {
    internal suspend fun run(scope: CoroutineScope) {
        delay(delayMillis)
        if (scope.isActive) {
            fragment.presenter.handleClickAction(actionData)
        }
    }
}
