/*
 * Inflates the delivery status row and keeps only its root. Every view property calls findViewById
 * when it is read, so nothing is cached and each read repeats the search of the row's tree.
 */
package com.application.services.partner.order.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The delivery status row (delivery_status_item); each view is looked up when read. */
class DeliveryStatusItemBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Because this is a getter, reading it twice performs two lookups; code that touches a view
     * many times can keep it in a local.
     */
    val tvTitle: TextView get() = rootView.findViewById(R.id.tvTitle)
    val tvHintInfo: TextView get() = rootView.findViewById(R.id.tvHintInfo)
    val ivRes: ImageView get() = rootView.findViewById(R.id.ivRes)
    val btnPositive: SushiButton get() = rootView.findViewById(R.id.btnPositive)
    val btnNegative: SushiButton get() = rootView.findViewById(R.id.btnNegative)
    val progressBar: ProgressBar get() = rootView.findViewById(R.id.progressBar)

    companion object {
        // attachToParent is passed straight to LayoutInflater.inflate. When it is true and parent
        // is non-null, inflate returns the parent rather than the row's root, so the binding would
        // wrap the parent.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DeliveryStatusItemBinding(inflater.inflate(R.layout.delivery_status_item, parent, attachToParent))
    }
}
