/*
 * Wraps the payout cycle breakdown layout's views: the toolbar, the list, the progress bar, and
 * the container with its primary and secondary buttons. inflate builds the layout and hands it to
 * bind, which finds each view under the root in turn and stops at the first one missing.
 */
package com.application.services.partner.soa.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturesoa.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Binding of the payout cycle breakdown (fragment_settlements). */
class PayoutCycleDetailsBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val tbPayoutCycleDetails: Toolbar,
    @JvmField val rvPayoutCycleDetails: RecyclerView,
    @JvmField val loading: ProgressBar,
    @JvmField val llButtonContainer: LinearLayout,
    @JvmField val btnPrimary: SushiButton,
    @JvmField val btnSecondary: SushiButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PayoutCycleDetailsBinding {
            // The layout is inflated unattached, so the root returned is the layout's own view; it
            // is added to the parent afterwards only when asked, and a null parent adds nothing.
            val root = inflater.inflate(R.layout.fragment_settlements, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): PayoutCycleDetailsBinding {
            // id is updated before each lookup, so the NullPointerException below names the view
            // that was not found.
            var id = R.id.tbPayoutCycleDetails
            run missingId@{
                val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, id) ?: return@missingId
                id = R.id.rvPayoutCycleDetails
                val list = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@missingId
                id = R.id.loading
                val loading = ViewBindings.findChildViewById<ProgressBar>(rootView, id) ?: return@missingId
                id = R.id.llButtonContainer
                val buttons = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@missingId
                id = R.id.btnPrimary
                val primary = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                id = R.id.btnSecondary
                val secondary = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                // A root that is not a LinearLayout throws ClassCastException here.
                return PayoutCycleDetailsBinding(rootView as LinearLayout, toolbar, list, loading, buttons, primary, secondary)
            }
            // Reached only when a lookup returned null; getResourceName turns the id into its
            // resource name for the message.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
