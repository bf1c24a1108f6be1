package com.zomato.ui.lib.organisms.snippets.viewpager2

/** Marks the data of a paged (ViewPager2) carousel snippet. */
interface ViewPagerV2Snippet
