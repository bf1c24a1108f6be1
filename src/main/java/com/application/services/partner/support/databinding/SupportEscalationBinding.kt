/*
 * Holds the escalation screen's views. Each view is looked up once by its id when bind is given
 * the inflated root, and getRoot hands that root back.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R

/** The views of fragment_support_escalation that the escalation screen reads. */
class SupportEscalationBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val cardEscalatation: TextView,
    val pbLoader: ProgressBar,
    val ncv: TextView,
    val rvPoc: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Looks up each child by id under the given view at the moment of the call, so the layout
         * must already be inflated. Views added to the hierarchy later are not seen.
         */
        fun bind(view: View): SupportEscalationBinding = SupportEscalationBinding(
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.cardEscalatation),
            view.findViewById(R.id.pbLoader),
            view.findViewById(R.id.ncv),
            view.findViewById(R.id.rvPoc),
        )
    }
}
