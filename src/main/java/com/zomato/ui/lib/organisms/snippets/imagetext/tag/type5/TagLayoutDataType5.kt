/*
 * Holds the data for one type-5 tag snippet: a required TagData plus optional layout config,
 * background colour, id, nested item data, border and spacing. These are exposed through the
 * provider interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

/**
 * tagData has no default, so every instance must be given one. All other fields default to null,
 * and bgColor and border are var, so they can be reassigned after construction.
 */
data class TagLayoutDataType5(
    val tagData: TagData,
    val layoutConfigData: LayoutConfigData? = null,
    override var bgColor: ColorData? = null,
    override val id: String? = null,
    val rvItemData: RecyclerItemData? = null,
    override var border: Border? = null,
    override val spacingConfiguration: SpacingConfig2? = null
) : BaseSnippetData(), RecyclerItemData, BgColorProvider, IconTagProvider, SpacingProvider {

}
