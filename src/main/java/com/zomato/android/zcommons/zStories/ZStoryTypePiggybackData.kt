package com.zomato.android.zcommons.zStories

import java.io.Serializable

/** What a story page is handed under "zstory_type_data": its items, each carrying a story's model as payload. */
class ZStoryTypePiggybackData(val items: List<ZStoryTypePiggybackItem>? = null) : Serializable

/** One item of a story page's arguments. */
class ZStoryTypePiggybackItem(val payload: Serializable? = null) : Serializable
