/*
 * Holds a single process-wide observable refresh flag, initially false.
 */
package com.zeus

import com.zeus.utils.ObservableValue

object GlobalFlags {
    @JvmField
    val isRefreshing = ObservableValue(false)
}
