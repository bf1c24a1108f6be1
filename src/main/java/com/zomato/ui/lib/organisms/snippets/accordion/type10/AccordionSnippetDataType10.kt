package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Accordion type 10's payload: its title and whether it is open. Without a title a tap on the snippet is
 * a container click and doesn't open or close it.
 */
class AccordionSnippetDataType10(
    @Expose
    @SerializedName("title")
    private val title: TextData2? = null,

    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = null,
) {
    fun getTitle(): TextData2? = title
}
