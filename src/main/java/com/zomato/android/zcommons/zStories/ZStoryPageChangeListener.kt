package com.zomato.android.zcommons.zStories

import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.utils.ListUtils

/**
 * This listener is used to handle the page changes in the ViewPager2
 * @param pager The parent fragment whose current page is tracked
 */
class ZStoryPageChangeListener(val pager: ZStoryParentFragmentWithViewPager): ViewPager2.OnPageChangeCallback(){

    override fun onPageSelected(position: Int) {
        // Compared before currentPage is overwritten. Moving to a lower index marks the change as
        // backward.
        pager.isBackward = position < pager.currentPage
        pager.currentPage = position

        // Entries that are not ZStoryPageFragment, or a missing entry, skip onPageShown.
        val currentFragment = ListUtils.getItemSafely(position, pager.stories).let { it as? ZStoryPageFragment }
        currentFragment?.onPageShown()
    }
}
