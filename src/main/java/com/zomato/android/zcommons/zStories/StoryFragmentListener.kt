package com.zomato.android.zcommons.zStories

/** What a story page hears from the pager that holds it. */
interface StoryFragmentListener {
    /** The story's own action was taken (its CTA). */
    fun onStoryAction()

    /** The story came into or went out of view. */
    fun onStoryVisibility(isVisible: Boolean)

    /** The stories screen is being closed. */
    fun onDismiss()
}
