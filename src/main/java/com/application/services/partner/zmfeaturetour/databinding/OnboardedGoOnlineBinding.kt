/*
 * Ties the go-online sheet's layout to typed view fields. inflate builds the view tree and hands
 * its root to bind. bind looks up each required child by id and passes all eight to the
 * constructor. The root must be a ConstraintLayout, and a missing child stops the binding with an
 * error naming that child's id.
 */
package com.application.services.partner.zmfeaturetour.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturetour.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Binding of the go-online sheet (bottom_sheet_onboarded_go_online): its title bar (bound apart,
 * as TitleBarBinding), banner, go-online button, and the date and time to go online at instead.
 */
class OnboardedGoOnlineBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val ivBanner: ImageView,
    @JvmField val infoTitle: SushiTextView,
    @JvmField val btnGoOnline: SushiButton,
    @JvmField val tvDate: SushiTextView,
    @JvmField val btnDate: SushiButton,
    @JvmField val btnTime: SushiButton,
    @JvmField val btnConfirm: SushiButton,
    @JvmField val flProgress: FrameLayout,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout that the layout inflated, typed as a plain View.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OnboardedGoOnlineBinding {
            // Inflates unattached and adds the root by hand, so bind always gets the layout's own
            // root and never the parent.
            val root = inflater.inflate(R.layout.bottom_sheet_onboarded_go_online, parent, false)
            // With a null parent nothing is attached, but the view is still bound and returned.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): OnboardedGoOnlineBinding {
            // id always holds the lookup in progress, so the throw below names the first view
            // found missing.
            var id = R.id.ivBanner
            // A null lookup leaves only this labelled block. bind itself returns only from inside
            // it, once every view has been found.
            run missingId@{
                val ivBanner = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@missingId
                id = R.id.infoTitle
                val infoTitle = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                id = R.id.btnGoOnline
                val btnGoOnline = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                id = R.id.tvDate
                val tvDate = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                id = R.id.btnDate
                val btnDate = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                id = R.id.btnTime
                val btnTime = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                id = R.id.btnConfirm
                val btnConfirm = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                id = R.id.flProgress
                val flProgress = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@missingId
                // A root that is not a ConstraintLayout fails here with a cast error rather than
                // the error below.
                return OnboardedGoOnlineBinding(rootView as ConstraintLayout, ivBanner, infoTitle, btnGoOnline, tvDate, btnDate, btnTime, btnConfirm, flProgress)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
