/*
 * Dialog click listener whose mode selects the action. The target and payload are cast to the
 * types that mode expects.
 */
package com.application.services.partner.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.application.services.partner.utils.hideKeyboard
import com.elsavo.app.v2.dwnldstmt.HPDownloadStatementActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiActionDialogClickListener(
    val mode: Int,
    val target: Any,
    val payload: Any
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (mode) {
            // target must be a DebugFragment and payload a Context. The dialog is dismissed only
            // when the fragment has a view; the dismiss is posted after the keyboard is hidden.
            0 -> {
                val fragment = target as DebugFragment
                val context = payload as Context

                fragment.view?.let {
                    hideKeyboard(context as? Activity, it)
                    it.post {
                        di.dismiss()
                    }
                }
            }
            // Download statement
            else -> {
                val activity = target as HPDownloadStatementActivity
                // The flag is read at click time, so the format chosen before the click is used.
                val isPdf = (payload as Ref.BooleanRef)
                di.dismiss()
                val asPdf = isPdf.element
                activity.loadingDialog.show()
                // The loading dialog is shown first. The download then runs on Dispatchers.Default
                // within the activity's coroutine context.
                activity.launch(activity.coroutineContext + Dispatchers.Default) {
                    activity.downloadStatement(asPdf)
                }
            }
        }
    }
}
