/*
 * Resolves the promo_intro_header view. inflate creates the header detached and optionally adds it
 * to the parent, and bind resolves its one required child.
 */
package com.application.services.partner.promos.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R

/** The promos intro header row: its background image. */
class PromoIntroHeaderBinding(
    private val rootView: FrameLayout,
    val bckImage: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PromoIntroHeaderBinding {
            val view = inflater.inflate(R.layout.promo_intro_header, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(rootView: View): PromoIntroHeaderBinding {
            // With a single lookup no id tracking is needed; a missing bckImage throws at once
            // with its resource name.
            val bckImage = ViewBindings.findChildViewById<ImageView>(rootView, R.id.bckImage)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bckImage))
            // The cast throws ClassCastException if the root is not a FrameLayout.
            return PromoIntroHeaderBinding(rootView as FrameLayout, bckImage)
        }
    }
}
