/*
 * Exposes stories and segments by index, each with a count, so callers can bound the indices they
 * request.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.StoriesDataWrapper
import com.zomato.android.zcommons.zStories.data.StoryItemData

interface ZStoryDataProvider {
    fun getStoryAt(index: Int): StoryItemData
    fun getSegmentAt(index: Int): StoriesDataWrapper
    fun getStoryCount(): Int
    fun getSegmentCount(): Int
}
