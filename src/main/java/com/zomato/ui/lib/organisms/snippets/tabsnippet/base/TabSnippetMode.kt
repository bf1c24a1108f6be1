package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.SerializedName

/** How a tab strip lays out its tabs: all fitted to its width, or scrolling. */
enum class TabSnippetMode {
    @SerializedName("fixed")
    FIXED,

    @SerializedName("scrollable")
    SCROLLABLE
}
