/*
 * Binds a layout with two side-by-side texts inside a ConstraintLayout root. bind looks up the
 * left text, then the right one, and builds the binding only when both are found. Otherwise it
 * throws with the name of the first missing view.
 */
package com.application.services.uikit.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

class TwoTextHorizontalBinding(
    val rootView: ConstraintLayout,
    val twoTextHorizontalLeftText: SushiTextView,
    val twoTextHorizontalRightText: SushiTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): TwoTextHorizontalBinding {
            // Starts as the left text's id, so if the first lookup fails the throw reports that id
            // without any further assignment.
            var id = R.id.twoTextHorizontalLeftText
            val twoTextHorizontalLeftText =
                ViewBindings.findChildViewById<View>(rootView, R.id.twoTextHorizontalLeftText) as SushiTextView?
            if (twoTextHorizontalLeftText != null) {
                id = R.id.twoTextHorizontalRightText
                val twoTextHorizontalRightText =
                    ViewBindings.findChildViewById<View>(rootView, R.id.twoTextHorizontalRightText) as SushiTextView?
                if (twoTextHorizontalRightText != null) {
                    // Throws ClassCastException if the layout root is not a ConstraintLayout.
                    return TwoTextHorizontalBinding(
                        rootView as ConstraintLayout,
                        twoTextHorizontalLeftText,
                        twoTextHorizontalRightText
                    )
                }
            }
            // id is R.id.twoTextHorizontalRightText only when the left text was found and the
            // right one was not.
            throw NullPointerException("Missing required view with ID: ${rootView.getResources().getResourceName(id)}")
        }
    }
}
