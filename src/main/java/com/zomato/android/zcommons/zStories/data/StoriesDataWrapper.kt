package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

/** One segment of a stories screen: a collection of stories shown together. */
class StoriesDataWrapper(val data: ZStoriesCollectionData? = null) : Serializable
