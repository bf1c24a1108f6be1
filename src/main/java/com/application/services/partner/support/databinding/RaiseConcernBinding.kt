/*
 * Every instance stores a single root ViewGroup and nothing else. inflate and bind require that
 * root to be a LinearLayout, while the public constructor accepts a FrameLayout root with the
 * timing views beside it. Properties whose id is absent from the bound layout fail on read, except
 * rejectOrderPenaltyText, which is nullable and returns null instead.
 */
package com.application.services.partner.support.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.YoutubeVideoPreviewView
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.zomato.sushilib.organisms.navigation.SushiTabLayout
import com.application.services.partner.R
import com.application.services.uikit.customviews.RadioGroupWithTextLeft
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * The views of raise_concern that the raise-concern sheet reads, of bottomsheet_reject_order that the support
 * reject-order sheet reads, and of fragment_update_timings_diy that the timings page reads (that page finds its
 * views first and hands them in); each view is looked up when read, so each layout holds only its own.
 */
class RaiseConcernBinding private constructor(private val rootView: ViewGroup) : ViewBinding {

    /**
     * Only rootView is kept; the other six arguments are dropped. The matching properties below
     * search rootView instead, so they return the views passed in only when those views sit under
     * this root with the same ids.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        rootView: FrameLayout,
        ncv: NoContentView,
        pbRaiseTicket: ProgressBar,
        rvTiming: RecyclerView,
        tabsTimings: SushiTabLayout,
        tbUpdateTimings: Toolbar,
        timingsYoutubePreviewView: YoutubeVideoPreviewView,
    ) : this(rootView)

    /**
     * Typed ViewGroup because the root may be a LinearLayout or a FrameLayout.
     */
    override fun getRoot(): ViewGroup = rootView

    val ivClose: TextView get() = rootView.findViewById(R.id.ivClose)
    val rgReasons: RadioGroupWithTextLeft get() = rootView.findViewById(R.id.rgReasons)
    val progressBar: ProgressBar get() = rootView.findViewById(R.id.progressBar)
    val btnPrimary: SushiButton get() = rootView.findViewById(R.id.btnPrimary)

    val ncv: NoContentView get() = rootView.findViewById(R.id.ncv)
    val pbRaiseTicket: ProgressBar get() = rootView.findViewById(R.id.pbRaiseTicket)
    val rvTiming: RecyclerView get() = rootView.findViewById(R.id.rvTiming)
    val tabsTimings: SushiTabLayout get() = rootView.findViewById(R.id.tabsTimings)
    val tbUpdateTimings: Toolbar get() = rootView.findViewById(R.id.tbUpdateTimings)
    val timingsYoutubePreviewView: YoutubeVideoPreviewView get() = rootView.findViewById(R.id.timingsYoutubePreviewView)

    val content: View get() = rootView.findViewById(R.id.rejectOrderContent)
    val loadingContainer: View get() = rootView.findViewById(R.id.rejectOrderLoadingContainer)
    /**
     * Nullable, so a layout without this text gives null here instead of failing.
     */
    val rejectOrderPenaltyText: TextView? get() = rootView.findViewById(R.id.rejectOrderPenaltyText)
    val rejectOrderRejectButton: View get() = rootView.findViewById(R.id.rejectOrderRejectButton)
    val rejectOrderContinueButton: View get() = rootView.findViewById(R.id.rejectOrderContinueButton)
    val rejectOrderDismissButton: View get() = rootView.findViewById(R.id.rejectOrderDismissButton)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RaiseConcernBinding {
            // Inflates detached, so the call returns raise_concern's own root, which is then
            // attached by hand only when asked.
            val root = inflater.inflate(R.layout.raise_concern, parent, false)
            if (attachToParent) parent?.addView(root)
            // The cast throws ClassCastException if raise_concern's root is not a LinearLayout.
            return RaiseConcernBinding(root as LinearLayout)
        }

        // Uses the same cast as inflate, so bind accepts only a LinearLayout root.
        fun bind(view: View) = RaiseConcernBinding(view as LinearLayout)
    }
}
