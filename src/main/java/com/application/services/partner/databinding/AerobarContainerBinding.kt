/*
 * Holds the aerobar container's root, the inner container, the page-dot tabs and the pager, all
 * handed in through the constructor; no lookup happens here.
 */
package com.application.services.partner.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** Views of layout_aerobar_container: the strips' pager and its page dots. */
class AerobarContainerBinding(
    private val rootView: ConstraintLayout,
    val aerobarContainer: ConstraintLayout,
    val aerobarTabs: TabLayout,
    val aerobarViewpager: ViewPager2,
) : ViewBinding {
    /**
     * Returns the outer root, not the inner aerobarContainer.
     */
    override fun getRoot(): View = rootView
}
