/*
 * A bottom sheet whose whole view is one padded text view built in code; the companion shows it
 * under a fixed tag.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment

/** Tells the user the delivery address was saved and the request goes ahead. */
class ProceedScreenBottomSheet : BaseBottomSheetFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            // Converts 16dp to pixels by the screen density. For example, 16 × 2.0 gives 32 px on
            // a density-2 screen, and toInt truncates any fraction.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            text = "Address saved. We will deliver your tapes there."
        }

    companion object {
        fun showBottomSheet(fragmentManager: FragmentManager) {
            // Showing commits a fragment transaction, which throws once the manager has saved its
            // state, so in that case the sheet is skipped.
            if (!fragmentManager.isStateSaved) ProceedScreenBottomSheet().show(fragmentManager, "ProceedScreenBottomSheet")
        }
    }
}
