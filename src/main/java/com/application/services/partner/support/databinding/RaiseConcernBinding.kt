package com.application.services.partner.support.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.uikit.customviews.RadioGroupWithTextLeft
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * The views of raise_concern that the raise-concern sheet reads, and of bottomsheet_reject_order that the support
 * reject-order sheet reads; each view is looked up when read, so each layout holds only its own.
 */
class RaiseConcernBinding private constructor(private val rootView: LinearLayout) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    val ivClose: TextView get() = rootView.findViewById(R.id.ivClose)
    val rgReasons: RadioGroupWithTextLeft get() = rootView.findViewById(R.id.rgReasons)
    val progressBar: ProgressBar get() = rootView.findViewById(R.id.progressBar)
    val btnPrimary: SushiButton get() = rootView.findViewById(R.id.btnPrimary)

    val content: View get() = rootView.findViewById(R.id.rejectOrderContent)
    val loadingContainer: View get() = rootView.findViewById(R.id.rejectOrderLoadingContainer)
    val rejectOrderPenaltyText: TextView? get() = rootView.findViewById(R.id.rejectOrderPenaltyText)
    val rejectOrderRejectButton: View get() = rootView.findViewById(R.id.rejectOrderRejectButton)
    val rejectOrderContinueButton: View get() = rootView.findViewById(R.id.rejectOrderContinueButton)
    val rejectOrderDismissButton: View get() = rootView.findViewById(R.id.rejectOrderDismissButton)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RaiseConcernBinding {
            val root = inflater.inflate(R.layout.raise_concern, parent, false)
            if (attachToParent) parent?.addView(root)
            return RaiseConcernBinding(root as LinearLayout)
        }

        fun bind(view: View) = RaiseConcernBinding(view as LinearLayout)
    }
}
