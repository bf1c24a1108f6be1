package com.zomato.android.zcommons.zStories

/** A story page of a ViewPager2 stories fragment, told when the pager shows it. */
interface ZStoryPageFragment {
    fun onPageShown()
}
