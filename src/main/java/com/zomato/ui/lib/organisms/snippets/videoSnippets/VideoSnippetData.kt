package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericlisting.utils.VideoSnippetInteraction
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData

/** A video snippet from the server; full screen and impressions hand it to the listener. */
class VideoSnippetData : BaseSnippetData(), RecyclerItemData {
    /** Its cell in a staggered grid (columns and rows it spans), and the size in px the grid gives it. */
    @Expose @SerializedName("sections_data") var sectionsData: SectionsData? = null
    var width: Int? = null
    var height: Int? = null

    /** What a tap on it goes to (the generic listing sets it). */
    @Transient var interaction: VideoSnippetInteraction? = null
}
