/*
 * Switches the listing's app bar between a flat and a raised look as the list scrolls, and reports
 * which look is active to the fragment's view model. Each scroll callback re-reads the offset and
 * reapplies the background, elevation and flag, even when nothing changed.
 */
package com.elsavo.app.v2.listing

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpGenericListingBinding
import com.elsavo.app.v2.utilities.DimensionUtils

internal class AppBarScrollListener(
    private val binding: FragmentHpGenericListingBinding,
    private val fragment: HPListingFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The offset is read from rvListing rather than the recyclerView argument, so any list
        // this listener is attached to reacts to rvListing's position.
        val computeVerticalScrollOffset = binding.rvListing.computeVerticalScrollOffset()
        // Past 8dp of scroll the bar gets bg_color_type2 and 4dp elevation; at 8dp or less,
        // including back at the top, it returns to hp_color_type8 with no elevation.
        if (computeVerticalScrollOffset > DimensionUtils.dpToPxInt(8f)) {
            binding.appBar.background =
                ContextCompat.getDrawable(fragment.requireContext(), R.color.bg_color_type2)
            binding.appBar.elevation = DimensionUtils.dpToPx(4f)
            fragment.viewModel.setAppBarElevated(true)
        } else {
            binding.appBar.background =
                ContextCompat.getDrawable(fragment.requireContext(), R.color.hp_color_type8)
            binding.appBar.elevation = DimensionUtils.dpToPx(0f)
            fragment.viewModel.setAppBarElevated(false)
        }
    }
}
