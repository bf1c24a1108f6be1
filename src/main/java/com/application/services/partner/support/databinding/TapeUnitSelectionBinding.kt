/*
 * Holds the tape pack sheet's views exactly as its creator passes them, and nothing is looked up
 * here. getRoot returns the root typed as a ConstraintLayout so callers need no cast.
 */
package com.application.services.partner.support.databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The tape pack sheet (bottomsheet_tape_unit_selection): the views its sheet keeps. */
class TapeUnitSelectionBinding(
    private val rootView: ConstraintLayout,
    val actionButton: SushiButton,
    val tapeImage: ImageView,
    val tapeSizeText: SushiTextView,
    val tapeTextSubtitle: SushiTextView,
    val tapesRv: RecyclerView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
