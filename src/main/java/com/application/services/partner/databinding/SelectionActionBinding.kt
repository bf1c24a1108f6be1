/*
 * Binds the views of an already-inflated selection-action sheet: its list and its two buttons.
 * bind takes any root View without casting it and finds each child by id. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.application.services.partner.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The selection-action sheet's list and its two buttons (bottom_sheet_selection_action; its header binds through BottomSheetBinding). */
class SelectionActionBinding(
    private val rootView: View,
    val rv: RecyclerView,
    val primaryButton: SushiButton,
    val secondaryButton: SushiButton,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): SelectionActionBinding {
            // A miss never yields null, so a returned binding always has all three views.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The lookups run in argument order, so the id reported is the first one missing of
            // rv, primaryButton and secondaryButton.
            return SelectionActionBinding(view, find(R.id.rv), find(R.id.primaryButton), find(R.id.secondaryButton))
        }
    }
}
