package com.elsavo.app.v2.paymentstatus

import android.view.View
import androidx.lifecycle.Observer

/** Type 0 shows the blocking loader while the status first loads; any other type the page's loader while it checks again. */
class LoadingObserver(private val activity: HPPaymentStatusActivityV2, private val type: Int) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        when (type) {
            0 -> if (value) activity.getProgressDialog().show() else activity.getProgressDialog().dismiss()
            else -> activity.binding.loader.visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}
