/*
 * Binds a two-button dialog footer: bind checks that the required views exist by ID, then keeps
 * the negative and positive buttons together with the root.
 */
package com.application.services.partner.order.databinding

import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ProgressButtonView
import com.application.services.partner.zmfeatureorder.R.id
import com.zomato.sushilib.atoms.buttons.SushiButton

class DialogButtonsBinding(
    val rootView: ConstraintLayout,
    val negativeButton: SushiButton,
    val positiveButton: ProgressButtonView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): DialogButtonsBinding {
            // The barrier is only checked for presence and is not stored, so a layout without
            // btnBarrier still fails binding even though no field refers to it.
            view.findViewById<Barrier>(id.btnBarrier) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.btnBarrier)}")
            val negativeButton = view.findViewById<SushiButton>(id.btnNegative) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.btnNegative)}")
            val positiveButton = view.findViewById<ProgressButtonView>(id.btnPositive) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.btnPositive)}")
            // If the root is not a ConstraintLayout, this cast throws ClassCastException instead
            // of the missing-view message.
            return DialogButtonsBinding(
                view as ConstraintLayout,
                negativeButton,
                positiveButton
            )
        }
    }
}
