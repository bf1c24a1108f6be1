/*
 * Converts a dp length to whole pixels by multiplying by the display density and rounding to the
 * nearest integer.
 */
package com.elsavo.app.hpuikit

import android.content.Context
import kotlin.math.roundToInt

object DpUtils {
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }
}
