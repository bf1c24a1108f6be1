/*
 * Wraps the outlet details page's root, which bind stores unchanged. It finds each text, the
 * toolbar and the progress bar by id whenever one is read, so nothing is resolved at bind.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturesupport.R

/** The views of fragment_outlet_info (the outlet's details), each looked up when read. */
class FragmentOutletInfoBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val toolbar: Toolbar get() = rootView.findViewById(R.id.toolbar)
    val outletName: TextView get() = rootView.findViewById(R.id.outletName)
    val outletAddress: TextView get() = rootView.findViewById(R.id.outletAddress)
    /**
     * Each of these texts is a fresh lookup per read, so a caller touching one view several times
     * can keep it in a local.
     */
    val etaText: TextView get() = rootView.findViewById(R.id.etaText)
    val costText: TextView get() = rootView.findViewById(R.id.costText)
    val orderPitchText: TextView get() = rootView.findViewById(R.id.orderPitchText)
    val messageText: TextView get() = rootView.findViewById(R.id.messageText)
    val progressBar: ProgressBar get() = rootView.findViewById(R.id.progressBar)

    companion object {
        fun bind(view: View) = FragmentOutletInfoBinding(view)
    }
}
