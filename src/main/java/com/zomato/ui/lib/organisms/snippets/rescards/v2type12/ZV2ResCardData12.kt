/*
 * Holds a type-12 restaurant card whose title and subtitle are ZTextData rather than TextData. It
 * keeps the same nested containers as V2RestaurantCardDataType12 and adds a layout configuration
 * and accessibility voice-over data.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundProvider
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.lib.data.BackgroundDataHolder
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.utils.NudgeInfoData

/**
 * As an open class, it gets no generated equals or copy. Its constructor lists
 * bottomContainerItems before bottomContainerData, the reverse of V2RestaurantCardDataType12, so
 * positional calls must follow this order. layoutConfigData is never null, because each instance
 * gets a new LayoutConfigData when none is passed.
 */
open class ZV2ResCardData12(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitleButtonData: ButtonData? = null,
    override var bgColor: ColorData? = null,
    override var gradientColorData: GradientColorData? = null,
    val ratingContainerData: RatingContainerData? = null,
    val bottomContainerItems: List<BottomContainerData>? = null,
    val bottomContainerData: BottomContainerData? = null,
    val topContainerData: TopContainerData2? = null,
    val bgMedia: Media? = null,
    val nudgeInfoData: NudgeInfoData? = null,
    val additionalInfoData: BottomContainerData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val contentDescription: AccessibilityVoiceOverData? = null
) : BaseSnippetData(), BackgroundProvider, BackgroundDataHolder, RvItemData
