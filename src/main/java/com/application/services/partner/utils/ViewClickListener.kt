/*
 * Click listener that runs an optional action, doing nothing when it is null. With type 1 it first
 * hides the keyboard using the clicked view; every other type just runs the action.
 */
package com.application.services.partner.utils

import android.view.View
import com.elsavo.app.hpuikit.utilities.ViewUtils2

internal class ViewClickListener(private val action: (() -> Unit)?, private val type: Int): View.OnClickListener {

    override fun onClick(view: View?) {

        when (type) {
            0 -> {
                action?.apply { invoke() }
            }

            1 -> {
                ViewUtils2.hideKeyboard(view!!)
                action?.apply { invoke() }
            }

            else -> {
                action?.apply { invoke() }
            }
        }

    }
}
