package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredCategory
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredItem
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredVariant
import com.application.services.uikit.utils.LayoutConfigData

// The item selection list's paddings, a row part each (dimension resources).

/** An item's name: base sides, base top; an item with its own unit below keeps no bottom gap. */
internal class ItemLayoutConfigurer(private val item: FilteredItem) : SnippetDecoratorFun {
    override fun invoke(data: LayoutConfigData) {
        data.paddingStart = R.dimen.sushi_spacing_base
        data.paddingEnd = R.dimen.sushi_spacing_base
        data.paddingTop = R.dimen.sushi_spacing_base
        data.paddingBottom = if ((item.variants?.size ?: 0) > 1) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_femto
    }
}

/** An item's price, at the row's end. */
internal object PriceLayoutConfigurer : SnippetDecoratorFun {
    override fun invoke(data: LayoutConfigData) {
        data.paddingEnd = R.dimen.sushi_spacing_base
        data.paddingTop = R.dimen.sushi_spacing_base
    }
}

/** The unit or "n variants" line under an item: the row's bottom gap unless variants follow. */
internal class VariantCountLayoutConfigurer(private val variantCount: Int) : SnippetDecoratorFun {
    override fun invoke(data: LayoutConfigData) {
        data.paddingStart = R.dimen.sushi_spacing_base
        data.paddingBottom = if (variantCount > 1) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_base
    }
}

/** An item row as a whole (its checkbox at the end). */
internal object SelectedItemLayoutConfigurer : SnippetDecoratorFun {
    override fun invoke(data: LayoutConfigData) {
        data.paddingEnd = R.dimen.sushi_spacing_base
    }
}

/** A variant's name, set in under its item; a disabled variant keeps the same place. */
internal class VariantLayoutConfigurer(private val variant: FilteredVariant) : SnippetDecoratorFun {
    override fun invoke(data: LayoutConfigData) {
        data.paddingStart = R.dimen.sushi_spacing_extra
        data.paddingEnd = R.dimen.sushi_spacing_base
        data.paddingTop = if (variant.unit.isNullOrBlank()) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_micro
    }
}

internal object VariantPriceLayoutConfigurer : SnippetDecoratorFun {
    override fun invoke(data: LayoutConfigData) {
        data.paddingEnd = R.dimen.sushi_spacing_base
        data.paddingTop = R.dimen.sushi_spacing_micro
    }
}

/** A variant row as a whole. */
internal object VariantTitleLayoutConfigurer : SnippetDecoratorFun {
    override fun invoke(data: LayoutConfigData) {
        data.paddingEnd = R.dimen.sushi_spacing_base
        data.paddingBottom = R.dimen.sushi_spacing_micro
    }
}

/** The line between two items, inset from the sides. */
internal object SeparatorLayoutConfigurer : SnippetDecoratorFun {
    override fun invoke(data: LayoutConfigData) {
        data.marginStart = R.dimen.sushi_spacing_base
        data.marginEnd = R.dimen.sushi_spacing_base
    }
}

/** A subcategory's title. */
internal object TitleLayoutConfigurer : SnippetDecoratorFun {
    override fun invoke(data: LayoutConfigData) {
        data.paddingStart = R.dimen.sushi_spacing_base
        data.paddingEnd = R.dimen.sushi_spacing_base
        data.paddingBottom = R.dimen.sushi_spacing_micro
    }
}

/** A category's name heading its rows; an empty category keeps its bottom gap. */
internal class CategoryHeaderLayoutConfigurer(private val category: FilteredCategory) : SnippetDecoratorFun {
    override fun invoke(data: LayoutConfigData) {
        data.paddingStart = R.dimen.sushi_spacing_base
        data.paddingTop = R.dimen.sushi_spacing_micro
        data.paddingBottom = if (category.subcategories.isNullOrEmpty()) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_extra
    }
}

/** A category header row as a whole (its checkbox at the end). */
internal object CategoryLayoutConfigurer : SnippetDecoratorFun {
    override fun invoke(data: LayoutConfigData) {
        data.paddingEnd = R.dimen.sushi_spacing_base
    }
}
