package com.application.services.partner.order.ui.fragments

import android.view.View
import androidx.fragment.app.DialogFragment

/** A sheet's close button; [kind] 1 is a complaint's live refund sheet. The sheet closes. */
class CloseClickListener(private val fragment: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissAllowingStateLoss()
    }
}
