/*
 * Describes a title row: title, subtitle, action text, icons, colors and elevation, together with
 * layout, background, spacing and click settings. getStableId picks the row's list id by falling
 * back through the id, the title text, the subtitle text and finally the hash code.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpacingProvider

/**
 * Building an instance without an explicit bgColor reads colorPrimary through
 * ResourceUtils.mContext and its theme. That context must therefore be set before such a TitleData
 * is created.
 */
data class TitleData(
    val id: String? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val actionText: TextData? = null, // nullable
    val extraData: Any? = null, // nullable
    val type: String? = null,
    val bgColor: Int = ResourceUtils.mContext.resources.getColor(
        R.color.colorPrimary,
        ResourceUtils.mContext.theme,
    ),
    val startIconFontData: IconData? = null,
    val elevation: Float = 0f,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val layoutSectionCount: Int? = 1,
    override var clickAction: ClickAction? = null,
    var titleContainerBgConfig: BgConfigData = BgConfigData.createDefault(),
    val endIcon: IconData? = null,
    /** A value shown at the row's end (where the action text sits) when the row has no action text. */
    val subtitle2: TextData? = null,
) : ListItem,
    LayoutConfigAccessor,
    BgConfigAccessor,
    SpacingProvider,
    ClickableItem {

    companion object {}

    /**
     * For example, a null id with title text "Offers" gives "Offers". With id, title and subtitle
     * all null, the hash code is used, and it changes whenever a var such as layoutConfigData or
     * clickAction is reassigned.
     */
    override fun getStableId() = id ?: title?.text?.toString() ?: subtitle?.text?.toString()
    ?: hashCode().toString()
}
