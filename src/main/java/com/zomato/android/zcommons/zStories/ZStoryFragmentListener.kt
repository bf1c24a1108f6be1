package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryType3Data

/** What a story page tells the screen that holds it (its parent fragment or activity). */
interface ZStoryFragmentListener {
    /** The user started (true) or stopped (false) holding the story. */
    fun onStoryHold(isHeld: Boolean)

    /** The page moved to another story of its collection. */
    fun onStoryChanged()

    /** The page ran past its collection's last (true) or first (false) story. */
    fun switchStoryGroup(isNext: Boolean)

    fun onPlaybackStarted()

    fun onPlaybackStopped()

    /** A video story drew its first frame; [storyViewId] names this showing of it. */
    fun onVideoRendered(story: ZStoryType3Data?, storyViewId: String)
}
