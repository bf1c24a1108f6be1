/*
 * Describes one text view: its text, colors, side icons, click action, size types, layout config
 * and highlight. As a Serializable data class, its equals, hashCode and copy cover every
 * constructor property.
 */
package com.zomato.ui.lib.data.ztextview

import androidx.annotation.ColorInt
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData

import java.io.Serializable

/**
 * The three color ints default to Int.MIN_VALUE rather than null. textData and layoutConfigData
 * are mutable, yet they still feed equals and hashCode.
 */
data class ZTextViewItemData(
    var textData: TextDataFactory? = null,
    val text: TextData2? = null,
    val textColorAttr: Int = Int.MIN_VALUE,
    @ColorInt val staticColor: Int = Int.MIN_VALUE,
    val drawableLeft: IconData? = null,
    val drawableRight: IconData? = null,
    val itemClickIdentifier: String? = null,
    val action: ActionItemData? = null,
    val widthType: Int? = -2,
    val heightType: Int? = -2,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val shouldUseDecoration: Boolean? = null,
    val highlightData: SnippetHighlightData? = null,
    @ColorInt val resolvedColor: Int = Int.MIN_VALUE
) : Serializable
