/*
 * Gathers what one button needs: identifier, width and height types, type and dimension strings,
 * texts, icons, colours, action, layout config, corner radius and tracking. Nearly every field has
 * a default, so callers set only what differs, and clickAction just returns action.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * widthType and heightType default to Int.MIN_VALUE yet still accept null, so readers must handle
 * both values. isEnabled is nullable but defaults to true. cornerRadius holds a dimension resource
 * id, not a pixel size, so it must be resolved through resources before use. Each instance gets
 * its own new LayoutConfigData unless one is passed in.
 */
data class ZButtonItemData(
    val identifier: ZButtonIdentifier? = null,
    val widthType: Int? = Int.MIN_VALUE,
    val heightType: Int? = Int.MIN_VALUE,
    val buttonType: String? = null,
    val buttonDimension: String? = null,
    val text: TextData? = null,
    val prefixIcon: IconData? = null,
    val suffixIcon: IconData? = null,
    val action: ActionItemData? = null,
    val fontTextColour: ColorData? = null,
    val buttonColor: ColorData? = null,
    val strokeColor: ColorData? = null,
    val staticStrokeColor: Int? = null,
    val staticColor: Int? = null,
    val gravity: Int = 17,
    val isIconContinuous: Boolean = false,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val isEnabled: Boolean? = true,
    val cornerRadius: Int = R.dimen.sushi_spacing_macro,
    val sectionType: String? = null,
    val subtext: TextData? = null,
    val isMarkdown: Int? = null,
    val underlineButtonData: UnderlineButtonData? = null,
    val gradientColorData: GradientColorData? = null,
    override val id: String? = null
) : BaseTrackingData(), IconTagProvider {
    /** The button's action, as its click listener reads it. */
    val clickAction: ActionItemData? get() = action
}
