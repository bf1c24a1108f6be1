/*
 * Wraps a ProgressLambda as an (Int) -> Unit function object and passes each value straight to the
 * wrapped callback.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.lib.organisms.snippets.instructions.v4.ProgressLambda
import kotlin.jvm.internal.Lambda

class IntegerCallbackAdapter(
    callback: ProgressLambda
) : Lambda<Unit>(1), (Int) -> Unit {
    private val callback: (Int) -> Unit = callback

    override fun invoke(value: Int) {
        callback(value)
    }
}
