/*
 * Dismisses a full-screen dialog in steps: prepare, wait delayMillis, run the optional callback,
 * then finish.
 */
package com.elsavo.app.v2.base

import kotlinx.coroutines.delay

suspend fun dismissDialogCoroutine(
    fragment: BaseHPFullScreenDialogFragment,
    delayMillis: Long,
    onFinished: (() -> Unit)?
) {
    fragment.prepareDismiss(delayMillis)
    // Cancellation during this delay skips both the callback and finishDismiss.
    delay(delayMillis)
    onFinished?.invoke()
    fragment.finishDismiss()
}
