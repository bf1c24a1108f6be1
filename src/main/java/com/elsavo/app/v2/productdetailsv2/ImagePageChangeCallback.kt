package com.elsavo.app.v2.productdetailsv2

import androidx.viewpager2.widget.ViewPager2
import com.elsavo.app.v2.productdetails.centreThumbnail

/** The v2 page's pager turned: the rail under it centres the image's thumbnail. */
class ImagePageChangeCallback(
    private val fragment: HPProductDetailsV2Fragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (position < fragment.relatedWidgetAdapter.itemCount) {
            centreThumbnail(fragment.requireContext(), fragment.smoothScroller, fragment.horizontalLayoutManager, position)
        }
    }
}
