/*
 * Builds the generic bottom sheet's views. inflate creates bottom_sheet_generic, attaches it when
 * asked, and resolves its eight child views by id under the LinearLayout root. A missing child
 * ends binding with a NullPointerException that names it. The root serves both as container and as
 * getRoot.
 */
package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Views of bottom_sheet_generic: the server sheet's loader, snippet list, bottom text and its two
 * buttons (the header's views are bound by BottomSheetBinding from the same root).
 */
class BottomSheetGenericBinding(
    val container: LinearLayout,
    val pbLoader: ProgressBar,
    val rvSnippets: RecyclerView,
    val bottomText: SushiTextView,
    val separator: View,
    val llButtonContainer: LinearLayout,
    val btnPrimary: SushiButton,
    val btnSecondary: SushiButton,
    val actionBtnSpace: Space,
) : ViewBinding {
    override fun getRoot(): View = container

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetGenericBinding {
            // The parent is passed only to supply layout parameters, with attachToRoot false, so
            // the inflater returns the sheet's own root rather than the parent.
            val view = inflater.inflate(R.layout.bottom_sheet_generic, parent, false)
            // With attachToParent true and a null parent, nothing is added and the binding is
            // returned detached.
            if (attachToParent) parent?.addView(view)
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast needs a LinearLayout root, and the remaining arguments follow the
            // constructor's order.
            return BottomSheetGenericBinding(
                view as LinearLayout, required(R.id.pbLoader), required(R.id.rvSnippets), required(R.id.bottomText),
                required(R.id.separator), required(R.id.llButtonContainer), required(R.id.btnPrimary),
                required(R.id.btnSecondary), required(R.id.actionBtnSpace),
            )
        }
    }
}
