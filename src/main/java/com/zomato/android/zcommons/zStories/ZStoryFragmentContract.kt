package com.zomato.android.zcommons.zStories

/** What the stories pager asks of a story page it holds. */
interface ZStoryFragmentContract {
    /** Holds the page's progress bar (the page is leaving view or being held). */
    fun pauseProgressAnimator()

    /** The page came into view (starts its story) or left it (stops its video). */
    fun setUserVisible(isVisible: Boolean)

    /** The stories screen is being closed from this page. */
    fun onDismiss()
}
