/*
 * Pager adapter base that keeps nested scrolling on only for the page being shown. Each time a
 * page becomes primary, it scans the direct children of that fragment's root view for the first
 * NestedScrollingChild. It enables nested scrolling on that child and disables it on the one
 * chosen before, so that only the visible page takes part in nested scrolling.
 */
package com.zomato.ui.lib.data.bottomsheet.behaviour

import android.view.ViewGroup
import androidx.core.view.NestedScrollingChild
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class NestedScrollPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    var nestedChild: NestedScrollingChild? = null
    /**
     * Root view of the fragment most recently made primary; it is only set when that fragment has
     * a ViewGroup root.
     */
    var currentPageView: ViewGroup? = null

    // Only the first nested-scrolling child of the given page keeps nested scrolling enabled
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        ((`object` as? Fragment)?.view as? ViewGroup)?.let {
            currentPageView = it
            var nestedChild: NestedScrollingChild? = null
            for (viewIndex in 0 until it.childCount) {
                if (it.getChildAt(viewIndex) is NestedScrollingChild) {
                    nestedChild = it.getChildAt(viewIndex) as NestedScrollingChild
                    break
                }
            }

            // Flags change only when the chosen child changes. If the new page has no
            // NestedScrollingChild among its direct children, the previous child is still disabled
            // and nestedChild becomes null.
            if (nestedChild != this.nestedChild) {
                this.nestedChild?.isNestedScrollingEnabled = false
                nestedChild?.isNestedScrollingEnabled = true
                this.nestedChild = nestedChild
            }
        }
    }
}
