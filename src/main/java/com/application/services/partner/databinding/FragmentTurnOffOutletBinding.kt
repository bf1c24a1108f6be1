/*
 * Inflates the turn-off page under a FrameLayout root and binds the header and sub-header texts,
 * the banner, the RecyclerView of rows, the footer button and a NoContentView for the page state.
 * inflate resolves every child eagerly and throws on the first missing one.
 */
package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of fragment_turn_off_outlet (the turn-off page): its header, banner, rows, footer button and state view. */
class FragmentTurnOffOutletBinding(
    private val rootView: FrameLayout,
    val headerTitle: SushiTextView,
    val subHeaderText: SushiTextView,
    val bannerText: SushiTextView,
    val recyclerView: RecyclerView,
    val footerButton: SushiButton,
    val noContentView: NoContentView,
) : ViewBinding {
    /**
     * Typed as FrameLayout to match the cast in inflate.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTurnOffOutletBinding {
            // attachToParent goes straight to LayoutInflater, which decides on that flag whether
            // to add the view to parent.
            val view = inflater.inflate(R.layout.fragment_turn_off_outlet, parent, attachToParent)
            // An absent id throws NullPointerException built from the id's resource name.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The three SushiTextView slots, header, sub-header and banner, are told apart only by
            // position.
            return FragmentTurnOffOutletBinding(view as FrameLayout, required(R.id.headerTitle), required(R.id.subHeaderText),
                required(R.id.bannerText), required(R.id.recyclerView), required(R.id.footerButton), required(R.id.noContentView))
        }
    }
}
