package com.application.services.partner.menu.home.curators

import android.content.Context
import com.application.services.partner.R
import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.menu.home.ui.model.MenuItemModel
import com.application.services.partner.zmfeaturemenu.R as MenuR
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Builds a menu item's details page (curateRvDataList) and holds the item it last built. */
class MenuItemDetailsCurator(val context: Context) {

    var menuItem: MenuItemModel? = null

    /** A variant row: its name (marked when it is the default) and its price. */
    fun createVariantItem(displayValue: String?, mediaUrl: String?, priceText: String?, isDefault: Boolean): ListItem {
        val name = displayValue.orEmpty().let {
            if (isDefault) "$it (${ResourceUtils2.getString(MenuR.string.variant_default)})" else it
        }
        return TwoTextHorizontalData(
            leftText = TextData(text = name, textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_300)),
            rightText = TextData(text = priceText.orEmpty(), textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_300)),
            extraData = mediaUrl,
            layoutConfigData = LayoutConfigData.ofBasePaddings(),
        )
    }

    companion object {
        /** A property's heading in the variants card, with a line above it unless it is the first. */
        fun buildPropertyHeader(propertyName: String?, isFirstItem: Boolean): List<ListItem> = buildList {
            if (!isFirstItem) add(LineSeparatorData(id = "separator_$propertyName"))
            add(
                TitleData(
                    id = "property_$propertyName",
                    title = TextData(
                        text = propertyName.orEmpty(),
                        textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_300),
                        textColor = ResourceUtils2.getColor(R.color.textColorSecondary),
                        fontWeight = 600,
                    ),
                    layoutConfigData = LayoutConfigData.ofBasePaddings(),
                ),
            )
        }

        /** The shown name of an option value: the display name a property gives it, else the value as sent. */
        fun formatValueTitle(rawDisplayValue: String, properties: List<ItemProperty>): String =
            properties.firstNotNullOfOrNull { property ->
                property.values?.firstOrNull { it.value == rawDisplayValue }?.displayName
            } ?: rawDisplayValue
    }
}
