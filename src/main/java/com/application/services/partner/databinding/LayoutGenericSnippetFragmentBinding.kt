/*
 * Binds the generic snippet page to an existing CoordinatorLayout. It holds the app bar with its
 * collapsing banner image and toolbar, the plain toolbar, the snippet RecyclerView, a
 * NoContentView, the progress bar, the action container with its primary and secondary buttons,
 * and a title text. bind resolves all of them up front through the snake_case ids of this layout,
 * and throws on the first one missing.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.google.android.material.appbar.AppBarLayout
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * Views of layout_generic_snippet_fragment: the collapsing app bar (banner, its toolbar) over the
 * snippet list, the plain toolbar, the empty view, the spinner, the two action buttons and the footer title.
 */
class LayoutGenericSnippetFragmentBinding(
    private val rootView: CoordinatorLayout,
    val genericPageAppbar: AppBarLayout,
    val collapsingBannerImage: ImageView,
    val collapsingToolbar: Toolbar,
    val toolbar: Toolbar,
    val rv: RecyclerView,
    val ncv: NoContentView,
    val progressBar: ProgressBar,
    val actionButtonContainer: LinearLayout,
    val actionButton: SushiButton,
    val secondaryButton: SushiButton,
    val titleText: TextView,
) : ViewBinding {
    /**
     * Returns the root as View, although it was cast to CoordinatorLayout in bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): LayoutGenericSnippetFragmentBinding {
            // The lookup helper throws NullPointerException with the resource name of an id the
            // layout lacks.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The CoordinatorLayout cast runs before any lookup. Each snake_case id maps to a
            // camelCase field, such as progress_bar to progressBar. collapsing_toolbar and toolbar
            // are both Toolbars, and the two buttons are both SushiButtons, so their order
            // matters.
            return LayoutGenericSnippetFragmentBinding(
                view as CoordinatorLayout,
                required(R.id.generic_page_appbar),
                required(R.id.collapsing_banner_image),
                required(R.id.collapsing_toolbar),
                required(R.id.toolbar),
                required(R.id.rv),
                required(R.id.ncv),
                required(R.id.progress_bar),
                required(R.id.action_button_container),
                required(R.id.action_button),
                required(R.id.secondary_button),
                required(R.id.title_text),
            )
        }
    }
}
