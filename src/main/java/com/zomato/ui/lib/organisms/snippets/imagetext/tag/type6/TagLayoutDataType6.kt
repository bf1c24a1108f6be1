/*
 * Carries the state for one type-6 tag snippet, which TagLayoutType6View.setData binds. The view
 * draws tagData, takes the tag's own gradient, colours, border and corner radius from it, and uses
 * layoutConfigData as padding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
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
 * Unlike type 5, tagData is optional here. The view reads it only through safe calls, so with a
 * null tagData the corner radius becomes 0 and the border width the pico spacing. The remaining
 * fields default to false or null.
 */
data class TagLayoutDataType6(
    val tagData: TagData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val shouldEnableHapticFeedback: Boolean = false,
    override var bgColor: ColorData? = null,
    override var gradientColorData: GradientColorData? = null,
    override val id: String? = null,
    override var border: Border? = null,
    override val spacingConfiguration: SpacingConfig2? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null
) : BaseSnippetData(), RecyclerItemData, BgColorProvider, IconTagProvider, SpacingProvider {

}
