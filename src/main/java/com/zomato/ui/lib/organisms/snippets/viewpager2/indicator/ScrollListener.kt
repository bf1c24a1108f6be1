package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import androidx.recyclerview.widget.RecyclerView

/**
 * A list's scroll listener that ViewPager2OverflowIndicator keeps registered on its recyclerView
 * while the indicator is attached to a window; the host says what a scroll does to the indicator.
 */
abstract class ScrollListener : RecyclerView.OnScrollListener()
