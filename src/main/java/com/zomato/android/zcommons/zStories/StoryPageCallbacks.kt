package com.zomato.android.zcommons.zStories

/** What a story page hears from the pager: it has come into view. */
interface StoryPageCallbacks {
    fun onStoryVisible()
}
