/*
 * Keeps the map location page's root from bind and finds each view by id at the moment it is read.
 * Building the binding therefore never fails over missing views; the failure moves to the first
 * read of an absent id.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturesupport.R

/** The views of location_select_fragment (a point picked on the map), each looked up when read. */
class LocationSelectFragmentBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val toolbar: Toolbar get() = rootView.findViewById(R.id.toolbar)
    val searchLocation: TextView get() = rootView.findViewById(R.id.searchLocation)
    val tvLocationReset: TextView get() = rootView.findViewById(R.id.tvLocationReset)
    val locationDetailsContainer: View get() = rootView.findViewById(R.id.locationDetailsContainer)
    val icKitchen: View get() = rootView.findViewById(R.id.icKitchen)
    val myLocationTextTitle: TextView get() = rootView.findViewById(R.id.myLocationTextTitle)
    /**
     * Typed as plain View, so its concrete class is not relied on here.
     */
    val shimmerViewContainer: View get() = rootView.findViewById(R.id.shimmerViewContainer)
    val myLocationTextSubTitle: TextView get() = rootView.findViewById(R.id.myLocationTextSubTitle)
    val primaryButton: Button get() = rootView.findViewById(R.id.primaryButton)
    val progressBar: ProgressBar get() = rootView.findViewById(R.id.progressBar)

    companion object {
        // Stores the view as is, with no cast or check.
        fun bind(view: View) = LocationSelectFragmentBinding(view)
    }
}
