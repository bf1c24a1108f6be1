package com.zomato.android.zcommons.search.data

import java.io.Serializable

/** What the search page adds to a suggestion row: the layout it is shown in and the text searched for. */
class ASAditionalInfo(
    val type: AsLayoutType? = null,
    val searchQuery: String? = null
) : Serializable
