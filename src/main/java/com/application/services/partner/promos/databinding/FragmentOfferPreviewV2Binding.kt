/*
 * Binds the offer preview layout: the app bar and its banner texts, the toolbar, the preview list,
 * a loader, and the footer with its terms text and two action buttons. Inflate creates the layout
 * and passes it to bind. Bind finds each of the eleven views in turn and throws on the first one
 * missing. Unlike the other bindings here, it casts the root to CoordinatorLayout only after every
 * lookup has succeeded.
 */
package com.application.services.partner.promos.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The offer preview page (fragment_offer_preview_v2): the collapsing banner, the preview's rows and the footer with its terms and two buttons. */
class FragmentOfferPreviewV2Binding(
    private val rootView: CoordinatorLayout,
    val offerPreviewAppbar: AppBarLayout,
    val offerBannerContainer: LinearLayout,
    val offerBannerTitle: TextView,
    val offerBannerSubtitle: TextView,
    val offerPreviewToolbar: Toolbar,
    val offerPreviewRv: RecyclerView,
    val offerPreviewProgressBar: ProgressBar,
    val previewFooterBackground: LinearLayout,
    val textTnc: TextView,
    val offerPreviewActionButton1: SushiButton,
    val offerPreviewActionButton2: SushiButton,
) : ViewBinding {
    /**
     * Narrows the root to CoordinatorLayout for callers.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOfferPreviewV2Binding {
            // Inflated unattached so this call returns the layout's own root, which bind needs,
            // rather than the parent.
            val view = inflater.inflate(R.layout.fragment_offer_preview_v2, parent, false)
            // A null parent means nothing is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(view)
            // Inflate goes through bind, so both paths get the same checks.
            return bind(view)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentOfferPreviewV2Binding {
            // Returns Nothing, so each elvis below keeps its value typed non-null. The exception
            // message carries the resource name of the missing id.
            fun missing(id: Int): Nothing = throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Each lookup runs in order and stops bind at the first missing view. A later view is
            // never looked up once an earlier one fails.
            val offerPreviewAppbar = ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.offer_preview_appbar) ?: missing(R.id.offer_preview_appbar)
            val offerBannerContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.offer_banner_container) ?: missing(R.id.offer_banner_container)
            val offerBannerTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.offer_banner_title) ?: missing(R.id.offer_banner_title)
            val offerBannerSubtitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.offer_banner_subtitle) ?: missing(R.id.offer_banner_subtitle)
            val offerPreviewToolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.offer_preview_toolbar) ?: missing(R.id.offer_preview_toolbar)
            // The list that shows the preview's rows; it must be present like every other view
            // here.
            val offerPreviewRv = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.offer_preview_rv) ?: missing(R.id.offer_preview_rv)
            val offerPreviewProgressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.offer_preview_progress_bar) ?: missing(R.id.offer_preview_progress_bar)
            val previewFooterBackground = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.preview_footer_background) ?: missing(R.id.preview_footer_background)
            val textTnc = ViewBindings.findChildViewById<TextView>(rootView, R.id.text_tnc) ?: missing(R.id.text_tnc)
            val offerPreviewActionButton1 = ViewBindings.findChildViewById<SushiButton>(rootView, R.id.offer_preview_action_button_1) ?: missing(R.id.offer_preview_action_button_1)
            // The second action button is the last lookup, so reaching the next line means all
            // eleven views were found.
            val offerPreviewActionButton2 = ViewBindings.findChildViewById<SushiButton>(rootView, R.id.offer_preview_action_button_2) ?: missing(R.id.offer_preview_action_button_2)
            // The root cast comes after all lookups, so a missing child is reported before a wrong
            // root type would be.
            return FragmentOfferPreviewV2Binding(rootView as CoordinatorLayout, offerPreviewAppbar, offerBannerContainer, offerBannerTitle, offerBannerSubtitle, offerPreviewToolbar, offerPreviewRv, offerPreviewProgressBar, previewFooterBackground, textTnc, offerPreviewActionButton1, offerPreviewActionButton2)
        }
    }
}
