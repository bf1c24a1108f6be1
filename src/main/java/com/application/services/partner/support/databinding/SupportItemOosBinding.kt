/*
 * Wraps the root of the out-of-stock sheet and finds each of its views on demand. Every property
 * read runs a fresh lookup under the root, so nothing is cached and no lookup runs until a view is
 * asked for.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturesupport.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The views of bottomsheet_support_item_oos (the item out-of-stock sheet), each looked up when read. */
class SupportItemOosBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * This is a getter, not a stored field. Code that touches the same view many times can keep it
     * in a local to avoid repeated tree searches.
     */
    val supportOOSTitle: TextView get() = rootView.findViewById(R.id.supportOOSTitle)
    val supportOOSPenaltyMessage: TextView get() = rootView.findViewById(R.id.supportOOSPenaltyMessage)
    val supportOOSInfo: View get() = rootView.findViewById(R.id.supportOOSInfo)
    val supportOOSCallCustomerInfo: View get() = rootView.findViewById(R.id.supportOOSCallCustomerInfo)
    val oosRejectionIv: ImageView get() = rootView.findViewById(R.id.oosRejectionIv)
    val supportOOSActionButton: SushiButton get() = rootView.findViewById(R.id.supportOOSActionButton)
    val supportOOSRejectButton: View get() = rootView.findViewById(R.id.supportOOSRejectButton)
    val supportOOSDismissButton: View get() = rootView.findViewById(R.id.supportOOSDismissButton)

    companion object {
        fun bind(view: View) = SupportItemOosBinding(view)
    }
}
