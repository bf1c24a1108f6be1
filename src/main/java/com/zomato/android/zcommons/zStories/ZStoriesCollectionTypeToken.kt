/*
 * Gives Gson the full generic type needed to parse ZStoriesCollectionData.
 */
package com.zomato.android.zcommons.zStories

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

class ZStoriesCollectionTypeToken : TypeToken<ZStoriesCollectionData>()
