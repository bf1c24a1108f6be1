/*
 * Wraps the refund sheet's root. Every property repeats a findViewById through the private view
 * helper, and several names are aliases of one view.
 */
package com.application.services.partner.order.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R
import com.google.android.material.textfield.TextInputLayout
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * The refund sheet (bottom_sheet_order_refund): loading state, the refund question and its options,
 * the amount and review inputs, notes, and the confirm and no-refund buttons. Each view is looked up
 * when read (the sheet and its observers read different ones).
 */
class BottomSheetOrderRefundBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * The view type is inferred from the property it feeds. It is not checked against the layout
     * when the binding is made.
     */
    private fun <T : View> view(id: Int): T = rootView.findViewById(id)

    val progressBar: ProgressBar get() = view(R.id.progress_bar)
    val grpProgressbar: Group get() = view(R.id.grpProgressbar)
    val loadingView: View get() = view(R.id.loadingView)
    val nestedScrollView: NestedScrollView get() = view(R.id.nestedScrollView)
    /**
     * An alias of nestedScrollView: both names read the same id.
     */
    val scrollView: NestedScrollView get() = nestedScrollView
    /**
     * Reads the refundTitle id, not an id named tvTitle. Likewise, tvSubtitle reads
     * refundSubtitle.
     */
    val tvTitle: TextView get() = view(R.id.refundTitle)
    val tvSubtitle: TextView get() = view(R.id.refundSubtitle)
    /**
     * Typed nullable, so a layout without tvBanner gives null here.
     */
    val tvBanner: TextView? get() = view(R.id.tvBanner)
    val tvRefundQuestion: TextView get() = view(R.id.tvRefundQuestion)
    val refundOptionsRV: RecyclerView get() = view(R.id.refundOptionsRV)
    val refundSourceGrp: Group get() = view(R.id.refundSourceGrp)
    val refundSourceCustomGrp: Group get() = view(R.id.refundSourceCustomGrp)
    val tvCustomAmount: TextView get() = view(R.id.tvCustomAmount)
    /**
     * The etCustomAmount id is the TextInputLayout, not its inner text field. The etCustomAmount
     * property below is this same view under a second name.
     */
    val amountInput: TextInputLayout get() = view(R.id.etCustomAmount)
    val etCustomAmount: TextInputLayout get() = amountInput
    val reviewTextGroup: Group get() = view(R.id.reviewTextGroup)
    val reviewInput: TextInputLayout get() = view(R.id.reviewInput)
    val etReviewText: EditText get() = view(R.id.etReviewText)
    /**
     * The review text field again, typed as a plain View.
     */
    val inputField: View get() = etReviewText
    val separatorOneGrp: Group get() = view(R.id.separatorOneGrp)
    val separatorTwoGrp: Group get() = view(R.id.separatorTwoGrp)
    val grpExtraAction: Group get() = view(R.id.grpExtraAction)
    val tvCancelRefund: TextView get() = view(R.id.tvCancelRefund)
    val tvNote: TextView get() = view(R.id.tvNote)
    val tvCompensationNote: TextView get() = view(R.id.tvCompensationNote)
    val btnConfirm: SushiButton get() = view(R.id.btnConfirm)
    val btnNoRefund: SushiButton get() = view(R.id.btnNoRefund)

    companion object {
        // Inflates bottom_sheet_order_refund. Attaching to the parent makes the parent the root
        // that the getters search.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            BottomSheetOrderRefundBinding(inflater.inflate(R.layout.bottom_sheet_order_refund, parent, attachToParent))
    }
}
