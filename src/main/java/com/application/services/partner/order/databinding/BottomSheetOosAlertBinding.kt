/*
 * Wraps the out-of-stock alert sheet's root and finds its three views by id on every read.
 */
package com.application.services.partner.order.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R

/** The out-of-stock alert sheet: its content (faded in once shown), title and dismiss button. */
class BottomSheetOosAlertBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val contentView: View get() = rootView.findViewById(R.id.content_view)
    val title: TextView get() = rootView.findViewById(R.id.title)
    val okButton: View get() = rootView.findViewById(R.id.ok_button)

    companion object {
        // With attachToParent true, the parent becomes the root that the getters search.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            BottomSheetOosAlertBinding(inflater.inflate(R.layout.bottom_sheet_oos_alert, parent, attachToParent))
    }
}
