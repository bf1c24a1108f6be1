/*
 * Binds the complaint page's toolbar, complaint list and refund controls to typed fields in one
 * pass. The constructor is private, so bind is the only way to build it. Unlike the required
 * helper used by other bindings here, bind does no missing-id check of its own.
 */
package com.application.services.partner.order.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * The complaint page (fragment_complaint_detail): its toolbar (back, order id and date, outlet), the
 * complaint's rows, and the refund question with its buttons and the refund's progress.
 */
class FragmentComplaintDetailBinding private constructor(
    private val rootView: View,
    val ivBack: ImageView,
    val tvOrderTime: SushiTextView,
    val tvToolbarSubtitle: SushiTextView,
    val rvComplaintDetail: RecyclerView,
    val grpRefund: Group,
    val tvRefundQuestion: SushiTextView,
    val grpButtons: Group,
    val btnPositive: SushiButton,
    val btnNegative: SushiButton,
    val grpProgressbar: Group,
    val pbRefund: ProgressBar,
    val tvCancel: SushiTextView,
) : ViewBinding {
    /**
     * Gives back the view handed to bind, which is kept as a plain View and never cast.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inside with(view), each bare findViewById resolves on the root, and View.findViewById
         * also matches the root itself when its id is the one asked for. Each call's type comes
         * from the constructor parameter at that position.
         */
        fun bind(view: View) = with(view) {
            // The twelve lookups follow the constructor's parameter order. Several neighbours
            // share a type, for example tvOrderTime and tvToolbarSubtitle are both SushiTextView,
            // so swapping two ids still compiles.
            FragmentComplaintDetailBinding(
                this, findViewById(R.id.ivBack), findViewById(R.id.tvOrderTime), findViewById(R.id.tvToolbarSubtitle),
                findViewById(R.id.rvComplaintDetail), findViewById(R.id.grpRefund), findViewById(R.id.tvRefundQuestion),
                findViewById(R.id.grpButtons), findViewById(R.id.btnPositive), findViewById(R.id.btnNegative),
                findViewById(R.id.grpProgressbar), findViewById(R.id.pbRefund), findViewById(R.id.tvCancel),
            )
        }
    }
}
