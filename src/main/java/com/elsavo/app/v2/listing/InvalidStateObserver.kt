/*
 * Shows or hides an invalid-state panel in place of the listing list, filling its image, title,
 * subtitle and optional call-to-action from the given data. A non-null value swaps the list out
 * for the panel and pads the panel by the app bar height; null swaps the list back.
 */
package com.elsavo.app.v2.listing

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.SwitchClickListener
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.utilities.DimensionUtils

internal class InvalidStateObserver(private val fragment: HPListingFragment) :
    Function1<InvalidStateData?, Unit> {
    override fun invoke(data: InvalidStateData?) {
        val binding = fragment.binding
        val view = binding.invalidStateContainer
        val listView = binding.rvListing
        if (data != null) {
            listView.visibility = View.GONE
            view.visibility = View.VISIBLE
            val stateBinding = fragment.binding
            // The app bar height is read once the app bar has been laid out. The bottom
            // padding offsets the panel's content by the app bar height.
            val appBar = stateBinding.appBar
            // Before the first layout the bar's height is still zero, so a one-shot layout
            // listener applies the padding once the bar has been measured.
            if (appBar.isLaidOut) {
                val height = appBar.height
                stateBinding.invalidStateContainer.setPadding(0, 0, 0, height)
            } else {
                appBar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removing itself first keeps later app bar relayouts from resetting the
                        // padding.
                        v.removeOnLayoutChangeListener(this)
                        stateBinding.invalidStateContainer.setPadding(0, 0, 0, v.height)
                    }
                })
            }
            // The image is loaded even for a null or blank URL; the next line hides the view in
            // that case.
            Glide.with(fragment.requireContext()).load(data.imageUrl)
                .into(stateBinding.invalidStateImage)
            stateBinding.invalidStateImage.visibility =
                (!data.imageUrl.isNullOrBlank()).toVisibility()
            stateBinding.invalidStateTitle.text = data.title
            stateBinding.invalidStateSubtitle.text = data.subtitle
            val ctaView = stateBinding.invalidStateCta
            // cta stays null when the data has no call-to-action, and that null is what hides the
            // button below.
            var cta : HPIconTextView?  = null
            data.cta?.let {
                ctaView.visibility = View.VISIBLE
                ctaView.text = it.text
                ViewUtils2.setRoundedBackground(
                    ctaView,
                    ContextCompat.getColor(ctaView.context, R.color.bg_color_type2),
                    DimensionUtils.dpToPx(8f),
                    ContextCompat.getColor(ctaView.context, R.color.bg_color_type29),
                    DimensionUtils.dpToPxInt(1f)
                )
                cta = ctaView
            }
            cta ?: let {
                ctaView.visibility = View.GONE}
            // The click listener is attached whether or not the button is visible, and it carries
            // the whole state data.
            ctaView.setOnClickListener(SwitchClickListener(15, data, fragment))

        } else {
            listView.visibility = View.VISIBLE
            view.visibility = View.GONE
        }

    }
}
