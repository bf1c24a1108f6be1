package com.zomato.android.zcommons.zStories

/** Ids of the story collections watched to the end while the app runs. */
object WatchedStoriesCache {
    val ids: MutableSet<String> = HashSet()
}
