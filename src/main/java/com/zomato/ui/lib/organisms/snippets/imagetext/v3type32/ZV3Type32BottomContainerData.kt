/*
 * Holds an optional top separator, title and subtitle for the bottom container, each defaulting to
 * null, and is Serializable like the top container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

data class ZV3Type32BottomContainerData(
    val topSeparator: SnippetConfigSeparator? = null,
    val titleData: TextData? = null,
    val subtitleData: TextData? = null,
) : Serializable {
    companion object
}
