/*
 * Acts as a two-argument function that ignores both strings and reports a dismissal to the
 * callbacks, doing nothing when they are null.
 */
package com.application.services.partner.utils

import com.application.services.partner.utils.ClickActionHandler.ClickActionCallbacks
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ClickActionDismissCallback(
    private val callbacks: ClickActionCallbacks?,
) : Lambda<Unit>(2), Function2<String, String, Unit> {
    override fun invoke(
        label: String,
        string: String,
    ) {
        callbacks?.onDismissed()
    }
}
