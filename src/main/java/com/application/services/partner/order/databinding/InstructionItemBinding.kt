/*
 * Binds a row that shows an item name, its instruction, and accept and reject buttons; bind
 * resolves the four required children by ID in order and throws on the first one missing.
 */
package com.application.services.partner.order.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R.id
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

class InstructionItemBinding(
    val rootView: ConstraintLayout,
    val acceptButton: SushiButton,
    val itemInstructionText: SushiTextView,
    val itemNameText: SushiTextView,
    val rejectButton: SushiButton
) : ViewBinding {

    /**
     * This is the same object as rootView, typed as ConstraintLayout, so reading layout and
     * calling getRoot() both reach one view.
     */
    val layout: ConstraintLayout get() = rootView

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): InstructionItemBinding {
            // Lookups run top to bottom, so if both acceptInstructionButton and itemName are
            // missing, the exception names acceptInstructionButton.
            val acceptButton = view.findViewById<SushiButton>(id.acceptInstructionButton) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.acceptInstructionButton)}")
            val itemInstructionText = view.findViewById<SushiTextView>(id.itemInstruction) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.itemInstruction)}")
            val itemNameText = view.findViewById<SushiTextView>(id.itemName) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.itemName)}")
            val rejectButton = view.findViewById<SushiButton>(id.rejectInstructionButton) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.rejectInstructionButton)}")
            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return InstructionItemBinding(
                view as ConstraintLayout,
                acceptButton,
                itemInstructionText,
                itemNameText,
                rejectButton
            )
        }
    }
}
