/*
 * A motion-event callback that accepts every event and does nothing with it.
 */
package com.elsavo.app.v2.base

import android.view.MotionEvent

object NoOpMotionEventHandler : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {}
}
