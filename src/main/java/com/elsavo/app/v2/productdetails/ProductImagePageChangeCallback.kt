package com.elsavo.app.v2.productdetails

import androidx.viewpager2.widget.ViewPager2

/** Keeps the thumbnail of the image the pager shows in view: the strip scrolls it to its centre. */
class ProductImagePageChangeCallback(
    private val fragment: HPProductDetailsFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (position >= fragment.relatedAdapter.itemCount) return
        centreThumbnail(fragment.requireContext(), fragment.smoothScroller, fragment.horizontalLayoutManager, position)
    }
}
