/*
 * On each scroll of the details page, sets the toolbar background to the app mode gradient again,
 * and raises the toolbar once the page has moved past 4dp.
 */
package com.elsavo.app.v2.productdetails

import androidx.core.widget.NestedScrollView
import com.elsavo.app.databinding.FragmentProductDetailsBinding
import com.elsavo.app.v2.utilities.AppModeHelper
import com.elsavo.app.v2.utilities.DimensionUtils

class ScrollElevationListener(
    private val binding: FragmentProductDetailsBinding,
    private val fragment: HPProductDetailsFragment
) :
    NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The offset is read from the scroll view itself, not from the callback's scrollY.
        val scroll = binding.productDetailNsv.computeVerticalScrollOffset()
        val threshold = scroll > DimensionUtils.dpToPx(4f)
        val appMode = if (AppModeHelper.appMode == "EXPRESS") AppModeHelper.AppMode.ExpressMode
        else AppModeHelper.AppMode.DefaultMode
        // With no product details or no gradient, the drawable is null and the toolbar background
        // is cleared.
        val gradientDrawable = fragment.viewModel.interactor
            .productDetails
            ?.appModeInfo
            ?.bgGradient
            ?.let { it.getGradientDrawable(fragment.requireContext()) }

        // Elevation is 4dp past the threshold and 0 otherwise; at density 3, an offset of 20px
        // passes the 12px threshold.
        val newElevation = if (threshold) 4f else 0f
        binding.toolbarCl.apply {
            background = gradientDrawable
            elevation = DimensionUtils.dpToPx(newElevation)
        }
    }
}
