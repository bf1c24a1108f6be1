/*
 * Holds one subtitle row of an accordion, with a single title text read from the JSON key title.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SubtitleList(
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable
