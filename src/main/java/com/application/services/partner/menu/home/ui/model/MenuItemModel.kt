package com.application.services.partner.menu.home.ui.model

import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.menu.catalogue.ui.model.CatalogueMedia
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A menu item as its details page shows it: photos, tags, name, price, description, stock, recommendation, variants. */
data class MenuItemModel(
    val name: String? = null,
    val price: String? = null,
    val description: String? = null,
    val photos: List<CatalogueMedia>? = null,
    val tagsIcon: IconData? = null,
    val tags: List<TextData>? = null,
    val isEnabled: Boolean = true,
    val inStock: Boolean = true,
    val unavailableText: String? = null,
    val isRecommended: Boolean = false,
    val hasRecommendation: Boolean = false,
    val properties: List<ItemProperty>? = null,
    val variants: List<Variant>? = null,
)

/** One variant of an item: its options (a value per property), photos, price text and whether it is the default. */
data class Variant(
    val id: String? = null,
    val medias: List<CatalogueMedia>? = null,
    var displayValue: String? = null,
    val name: String? = null,
    val priceText: String? = null,
    val isDefault: Boolean? = null,
    val options: List<VariantOption>? = null,
    val extraData: Any? = null,
) {
    var isSelected: Boolean = false
}

/** A variant's value of one property. */
data class VariantOption(
    val value: String? = null,
    val label: String? = null,
)

/** The variants sharing their first option's value, under that value's name. */
data class VariantGroup(
    val optionValue: String? = null,
    val name: String? = null,
    val label: String? = null,
    val variants: ArrayList<Variant>? = null,
) : ListItem {
    override fun getStableId(): String = optionValue ?: hashCode().toString()
}
