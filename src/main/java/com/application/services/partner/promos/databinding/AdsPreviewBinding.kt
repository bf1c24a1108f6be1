/*
 * Binds the promo detail layout: its toolbar, preview list, button divider, button group and three
 * buttons. Inflate builds the view and hands it to bind. Bind looks the views up in order and
 * tracks which id it is on, so a failure names the exact missing view. The root must be a
 * LinearLayout.
 */
package com.application.services.partner.promos.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturepromos.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The promo detail page (layout promo_detail_fragment): toolbar, preview rows and up to three action buttons. */
class AdsPreviewBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val rvPreviewList: RecyclerView,
    val btnDivider: View,
    val btnGroup: LinearLayout,
    val btn1: SushiButton,
    val btn2: SushiButton,
    val btn3: SushiButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdsPreviewBinding {
            // Inflated without attaching because inflating with attach set returns the parent, not
            // the new view, and bind needs the layout's own root.
            val view = inflater.inflate(R.layout.promo_detail_fragment, parent, false)
            // When parent is null the view is simply not attached, even if attachToParent is true.
            if (attachToParent) parent?.addView(view)
            // The inflated view goes to bind, so inflate and bind share one lookup path.
            return bind(view)
        }

        @JvmStatic
        fun bind(rootView: View): AdsPreviewBinding {
            // Holds the id being looked up, so the throw after the block can name the view that
            // was missing.
            var id = R.id.toolbar
            // Any null lookup leaves this block via the label. Only a complete set of views
            // reaches the return inside it, which returns from bind itself because run is inline.
            run missingId@{
                val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, id) ?: return@missingId
                id = R.id.rvPreviewList
                val rvPreviewList = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@missingId
                id = R.id.btnDivider
                val btnDivider = ViewBindings.findChildViewById<View>(rootView, id) ?: return@missingId
                id = R.id.btnGroup
                val btnGroup = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@missingId
                id = R.id.btn1
                val btn1 = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                id = R.id.btn2
                val btn2 = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                id = R.id.btn3
                val btn3 = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                // Reached only when all seven views were found; the root cast can still throw
                // ClassCastException if the top view is not a LinearLayout.
                return AdsPreviewBinding(rootView as LinearLayout, toolbar, rvPreviewList, btnDivider, btnGroup, btn1, btn2, btn3)
            }
            // Runs only after an early exit from the block, with id still set to the lookup that
            // failed.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
