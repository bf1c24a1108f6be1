/*
 * Binds the ad preview layout: its toolbar, preview list, loader and the edit, next and create-ad
 * buttons. Bind finds all six by id at once. The root must be a LinearLayout, and any missing view
 * throws.
 */
package com.application.services.partner.promos.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R
import com.google.android.material.appbar.MaterialToolbar
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The ad preview page (layout ads_preview_fragment). */
class AdsPreviewFragmentBinding(
    private val rootView: LinearLayout,
    val toolbar: MaterialToolbar,
    val rvAdsPreview: RecyclerView,
    val pbLoading: ProgressBar,
    val btnEdit: SushiButton,
    val btnNext: SushiButton,
    val btnCreateAd: SushiButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): AdsPreviewFragmentBinding {
            // Finds a child by id or throws NullPointerException with that id's resource name, so
            // every field is non-null after bind.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root is cast first, then views are found in field order. The error names the
            // first missing id in that order.
            return AdsPreviewFragmentBinding(
                rootView as LinearLayout, find(R.id.toolbar), find(R.id.rvAdsPreview), find(R.id.pbLoading),
                find(R.id.btnEdit), find(R.id.btnNext), find(R.id.btnCreateAd)
            )
        }
    }
}
