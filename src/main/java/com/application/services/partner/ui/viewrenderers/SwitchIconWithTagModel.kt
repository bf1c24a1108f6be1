/*
 * Describes one switch row in a list: its texts, icon, tag, enabled and checked state, separator
 * and layout settings. The background config lives in a private holder outside the constructor.
 * Because of this, it takes no part in the data class's equals, hashCode or copy, and copy()
 * starts with a fresh holder. It still feeds getStableId.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.R
import com.application.services.partner.data.ResourceHelper
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.BgConfigProvider
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigProvider
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The default switchControlColor is computed from ResourceUtils2.mContext each time a model is
 * built without a color, so that context must already be set.
 */
data class SwitchIconWithTagModel(
    val title: TextData?,
    val subtitle: TextData? = null,
    val rightText: TextData? = null,
    val iconFont: IconData? = null,
    var isChecked: Boolean = false,
    val isEnabled: Boolean = true,
    val dataType: Int? = null,
    val tagText: String? = null,
    val separatorConfigData: LayoutConfigData? = null,
    var showSeparator: Boolean = true,
    val extraData: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(
        marginBottom = R.dimen.sushi_spacing_base,
        marginTop = R.dimen.sushi_spacing_base
    ),
    val id: String? = null,
    val switchControlColor: Int? = ResourceHelper.getColorValue(
        ResourceUtils2.mContext,
        ResourceUtils2.mContext.resources,
        R.color.sushi_blue_500
    ),
    val applyBgFromConfig: Boolean = false
) : ListItem, LayoutConfigProvider, DismissibleItem, BgConfigProvider {

    private val configHolder = ConfigHolder()

    private val bgConfigHolder = BgConfigHolder()

    /**
     * The id falls back to the title text, and a null title gives the text "null". With id "a" and
     * a background whose hash is 7, the result is "a7", so changing the background yields a new
     * stable id.
     */
    override fun getStableId(): String = ((id ?: title?.text.toString())) + bgConfigHolder.bgConfigData.hashCode()

    override fun hideSeparator() {
        showSeparator = false
    }

    override var bgConfigData: BgConfigData
        get() = bgConfigHolder.bgConfigData
        set(value) {
            bgConfigHolder.bgConfigData = value
        }

    companion object
}
