/*
 * Inflates a package choice card: a FrameLayout holding a LinearLayout card with a top icon, a
 * title, a subtitle, a value-type text and a selected mark. Six child ids are required, and the
 * first one missing is named in a NullPointerException. Showing or hiding the selected mark is
 * left to the caller.
 */
package com.application.services.uikit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of layout_package_selection: a card with its top icon, texts and selected mark. */
class LayoutPackageSelectionBinding(
    val rootView: FrameLayout,
    val cardView: LinearLayout,
    val icTop: SushiIconTextView,
    val tvTitle: SushiTextView,
    val tvSubtitle: SushiTextView,
    val tvPackageValueType: SushiTextView,
    val icSelectedPackage: SushiIconTextView,
) : ViewBinding {
    /**
     * Returns the root typed as FrameLayout.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutPackageSelectionBinding {
            // Attach false returns the inflated frame, not the parent; the parent still supplies
            // layout params.
            val view = inflater.inflate(R.layout.layout_package_selection, parent, false)
            // Attaching needs both the flag and a non-null parent; otherwise the frame is returned
            // unattached.
            if (attachToParent) parent?.addView(view)
            // T is taken from each constructor parameter; a view of the wrong class throws
            // ClassCastException instead of this message.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast runs first, then card_view through ic_selected_package in order, so
            // the first absent id in that order is reported.
            return LayoutPackageSelectionBinding(
                view as FrameLayout, required(R.id.card_view), required(R.id.ic_top), required(R.id.tv_title),
                required(R.id.tv_subtitle), required(R.id.tv_package_value_type), required(R.id.ic_selected_package)
            )
        }
    }
}
