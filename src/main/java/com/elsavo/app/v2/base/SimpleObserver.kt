package com.elsavo.app.v2.base

import androidx.lifecycle.Observer

/**
 * A stream observer that captures nothing of a screen; [index] names the merged lambda it stands for. The
 * listing page's event stream (index 4) is only observed, so that it stays active: its values are left as they are.
 */
class SimpleObserver(private val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
    }
}
