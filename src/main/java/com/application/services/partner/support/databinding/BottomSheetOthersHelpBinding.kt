/*
 * Inflates the bottom_sheet_others_help layout and wraps its ConstraintLayout root and three child
 * views in a typed holder, so callers reach btn1, btn2 and tvMessage without their own lookups.
 * The private constructor leaves inflate as the only way to build the holder, and it either
 * returns a complete binding or throws.
 */
package com.application.services.partner.support.databinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.application.services.partner.zmfeaturesupport.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

class BottomSheetOthersHelpBinding private constructor(
    val rootView: ConstraintLayout,
    val btn1: SushiButton,
    val btn2: SushiButton,
    val tvMessage: SushiTextView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): BottomSheetOthersHelpBinding {
            // attachToRoot is false, so the returned view is the layout's own root, not parent;
            // parent only supplies layout parameters, and the caller must add the root to a
            // container.
            val view = inflater.inflate(
                R.layout.bottom_sheet_others_help,
                parent,
                false
            )

            val id = R.id.btn1

            val btn1: SushiButton? = view.findViewById(
                id
            )

            val id2 = R.id.btn2

            val btn2: SushiButton? = view.findViewById(
                id2
            )

            val id3 = R.id.tvMessage

            val tvMessage: SushiTextView? = view.findViewById(
                id3
            )

            // The binding is built only when all three lookups succeed, and only then is the root
            // cast, so a layout with a non-ConstraintLayout root fails with ClassCastException
            // here.
            return if (

                btn1 != null &&
                btn2 != null &&
                tvMessage != null
            ) BottomSheetOthersHelpBinding(
                view as ConstraintLayout,
                btn1,
                btn2,
                tvMessage
            ) else throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        // Report the first view that is missing
                        when {
                            // Checks run in field order, so if btn1 and tvMessage are both absent
                            // the message names btn1.
                            btn1 == null -> id
                            btn2 == null -> id2
                            else -> id3
                        }
                    )
                )
            )
        }
    }
}
