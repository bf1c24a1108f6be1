/*
 * Resolves the fragment_offer_type views. There is only bind, so the root must already be inflated
 * elsewhere, and both children must be present or bind throws.
 */
package com.application.services.partner.promos.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R

/** The offer kinds page (layout fragment_offer_type): its title and the kinds. */
class OfferTypeBinding(
    private val rootView: LinearLayout,
    val title: TextView,
    val rvOfferTypes: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): OfferTypeBinding {
            // T comes from the constructor slot the result fills, so one helper serves both the
            // TextView and the RecyclerView.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return OfferTypeBinding(rootView as LinearLayout, find(R.id.offer_type_title), find(R.id.rv_offer_types))
        }
    }
}
