/*
 * Binds the ads list layout by looking up its list and no-content view by id once. Bind is the
 * only way to build it here, and it fails at once if the layout lacks either child.
 */
package com.application.services.partner.promos.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeaturepromos.R

/** An ads list page (layout ads_content_list): its rows and its loading/error state. */
class AdsContentListBinding(
    private val rootView: FrameLayout,
    val recyclerView: RecyclerView,
    val noContent: NoContentView,
) : ViewBinding {
    /**
     * Narrows the root to FrameLayout for callers.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): AdsContentListBinding {
            // Finds a child by id or throws NullPointerException with that id's resource name, so
            // a layout mismatch surfaces at bind time rather than on first use.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The cast throws ClassCastException when the top view is not a FrameLayout; the
            // noContent field comes from the ncv id.
            return AdsContentListBinding(rootView as FrameLayout, find(R.id.recyclerView), find(R.id.ncv))
        }
    }
}
