/*
 * Builds the flat list of rows for a multi-select menu picker from a FilteredMenu, laying out
 * category, subcategory, item and variant rows in display order. A single load call walks the
 * categories, then their subcategories, then each subcategory's item references. It resolves each
 * reference against menu.items and keeps only items whose name matches the search query. Styling
 * comes from the curator and from layout configurer objects applied to fresh LayoutConfigData
 * instances. Selection state is read from the id sets given at construction, and every working
 * list is local to load, so each call rebuilds the whole list from scratch.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenu
import com.application.services.partner.menu.utils.MenuColorUtils
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.utils.emptyIfNull
import com.application.services.partner.zmfeaturemenu.R as FeatureMenuR
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * All inputs are read-only fields that load reads on every call and never changes; different query
 * or selection sets require a loader built with those values.
 */
internal class MultipleMenuItemsListLoader(
    private val menu: FilteredMenu,
    private val curator: MultipleMenuItemSelectionCurator,
    private val searchQuery: String,
    private val showSelectAll: Boolean,
    private val selectedItemIds: Set<String>,
    private val selectedVariantIds: Set<String>,
    private val autoExpand: Boolean,
    private val selectedCategoryIds: Set<String>,
) {

    /**
     * Returns rows in display order: an optional select-all row, then for each qualifying category
     * a header row, its subcategory blocks and a DummyViewData marker; when nothing qualifies, a
     * single message row instead.
     */
    fun load(): List<ListItem> {
        // Collects every category block; a null categories list leaves it empty, which leads to
        // the empty-state message at the end.
        val items = mutableListOf<ListItem>()
        // Categories are handled in menu order, and each contributes rows only if the visibility
        // checks further down pass.
        menu.categories?.forEach { category ->
            val subcategoryItems = mutableListOf<ListItem>()
            // Rows for all subcategories gather here first, so the category can decide afterwards
            // whether to appear and can insert its header at position 0.
            category.subcategories?.forEach { subcategory ->
                val menuItems = mutableListOf<ListItem>()
                // index is the position among all references, including ones later filtered out,
                // which is why a trailing separator may need removing afterwards.
                subcategory.menuItems.orEmpty().forEachIndexed { index, itemRef ->
                    val item = menu.items?.find { item -> item.itemId == itemRef.itemId }

                    // References with no matching entry in menu.items are skipped. Matching is a
                    // case-insensitive substring test on the name, with a null name treated
                    // through emptyIfNull; a blank query keeps every found item. For example, the
                    // query "pan" keeps an item named "Paneer Tikka".
                    if (item != null && (searchQuery.isBlank() || item.name.emptyIfNull()
                            .contains(searchQuery, true))
                    ) {
                        // A null isDisabled counts as enabled; only an explicit true disables the
                        // row and greys its text.
                        val active = item.isDisabled != true
                        // A null variants list counts as zero, and zero or one variant is treated
                        // as a plain item below.
                        val variantCount = item.variants?.size ?: 0
                        // Main item row. With 0 or 1 variants the subtitle shows the unit and the
                        // checkbox is visible; with 3 variants the subtitle shows the n_variants
                        // text for 3, the checkbox is hidden and selection happens on the variant
                        // rows added below.
                        val itemModel = TextWithRightCheckboxModel(
                            id = item.itemId,
                            title = TextData(
                                text = item.name.emptyIfNull(),
                                textSize = ResourceUtils2.getDimension(R.dimen.sushi_textsize_400),
                                textColor = ResourceUtils2.getColor(
                                    if (active) R.color.textColorSecondary else R.color.textColorDisabled
                                ),
                                fontWeight = 500,
                                iconData = item.iconFont?.takeIf { it.isNotBlank() }
                                    ?.let {
                                        // The icon colour depends only on the first character of
                                        // iconFont; a null or blank iconFont produces no icon.
                                        IconData(
                                            null,
                                            ResourceUtils2.getDimensionSize(R.dimen.sushi_textsize_300),
                                            ResourceUtils2.getColor(MenuColorUtils.getColorForIcon(it.first())),
                                            ResourceUtils2.getString(R.string.iconfont_food_type),
                                        )
                                    },
                                iconPadding = ResourceUtils2.getDimensionSize(R.dimen.sushi_spacing_macro),
                                layoutConfigData = LayoutConfigData().apply(ItemLayoutConfigurer(item)),
                            ),
                            rightText = TextData(
                                text = item.price.emptyIfNull(),
                                textColor = ResourceUtils2.getColor(R.color.sushi_red_500),
                                layoutConfigData = LayoutConfigData().apply(
                                    PriceLayoutConfigurer
                                ),
                            ),
                            subTitle = TextData(
                                text = if (variantCount <= 1) item.unit.emptyIfNull() else ResourceUtils2.getStringWithInt(
                                    FeatureMenuR.string.n_variants,
                                    variantCount
                                ),
                                fontWeight = 500,
                                textColor = ResourceUtils2.getColor(
                                    if (active) R.color.textColorSecondaryVariant else R.color.textColorDisabled
                                ),
                                layoutConfigData = LayoutConfigData().apply(
                                    VariantCountLayoutConfigurer(
                                        variantCount
                                    )
                                ),
                            ),
                            bgConfigData = curator.bgConfig,
                            isCheckBoxVisible = variantCount <= 1,
                            isSelected = selectedItemIds.contains(item.itemId.emptyIfNull()),
                            isEnabled = active,
                            layoutConfigData = LayoutConfigData().apply(
                                SelectedItemLayoutConfigurer
                            ),
                            identity = IdentityConfig("selected_items", item.itemId),
                        )
                        // The item row is appended before its variant rows, so the variants follow
                        // directly beneath it.
                        menuItems += itemModel
                        // Variant rows are built only for more than one variant; a single variant
                        // is represented by the item row itself.
                        item.variants?.let { variants ->
                            if (variants.size > 1) {
                                // Variants whose name is null or blank are dropped, so fewer
                                // variant rows than variantCount may appear.
                                menuItems += variants.mapNotNull { variant ->
                                    variant.name?.takeIf { it.isNotBlank() }?.let {
                                        // Each variant's enabled state comes from its own
                                        // isDisabled flag, independent of the parent item's state.
                                        val variantActive = variant.isDisabled != true
                                        // A variant row shows as selected when its own id is in
                                        // selectedVariantIds or when the parent item's id is in
                                        // selectedItemIds.
                                        TextWithRightCheckboxModel(
                                            id = variant.id,
                                            title = TextData(
                                                text = variant.name.emptyIfNull(),
                                                textSize = ResourceUtils2.getDimension(R.dimen.sushi_textsize_400),
                                                textColor = ResourceUtils2.getColor(
                                                    if (variantActive) R.color.textColorSecondary else R.color.textColorDisabled
                                                ),
                                                fontWeight = 500,
                                                layoutConfigData = LayoutConfigData().apply(
                                                    VariantLayoutConfigurer(
                                                        variant
                                                    )
                                                ),
                                            ),
                                            rightText = TextData(
                                                text = variant.price.emptyIfNull(),
                                                textColor = ResourceUtils2.getColor(R.color.sushi_red_500),
                                                layoutConfigData = LayoutConfigData().apply(
                                                    VariantPriceLayoutConfigurer
                                                ),
                                            ),
                                            subTitle = TextData(
                                                text = variant.unit.emptyIfNull(),
                                                fontWeight = 500,
                                                textColor = ResourceUtils2.getColor(
                                                    if (variantActive) R.color.textColorSecondaryVariant else R.color.textColorDisabled
                                                ),
                                            ),
                                            bgConfigData = curator.bgConfig,
                                            isSelected = selectedVariantIds.contains(variant.id.emptyIfNull()) || selectedItemIds.contains(
                                                item.itemId.emptyIfNull()
                                            ),
                                            isEnabled = variantActive,
                                            layoutConfigData = LayoutConfigData().apply(
                                                VariantTitleLayoutConfigurer
                                            ),
                                            identity = IdentityConfig(
                                                "selected_variant", variant.id
                                            )
                                        )
                                    }
                                }
                                // A marker keyed by the item id closes the variant group; it is
                                // added whenever there is more than one variant, even if every
                                // variant was dropped for having a blank name.
                                menuItems += DummyViewData(item.itemId.emptyIfNull())
                            }
                        }
                        // The separator follows every kept item except one at the final reference
                        // position. Because this is compared against the unfiltered reference
                        // list, a shown item still gets a separator when the last reference is
                        // filtered out.
                        if (index != subcategory.menuItems.orEmpty().lastIndex) {
                            menuItems += LineSeparatorData(
                                item.itemId,
                                separatorColor = curator.separatorColor,
                                layoutConfigData = LayoutConfigData().apply(
                                    SeparatorLayoutConfigurer
                                ),
                                bgConfigData = curator.bgConfig,
                            )
                        }
                    }
                }
                // Drop a separator left behind after the last shown item
                if (menuItems.lastOrNull() is LineSeparatorData) {
                    // Each kept item adds at most one separator, placed after all of its own rows,
                    // so removing a single trailing separator is enough.
                    menuItems.removeAt(menuItems.lastIndex)
                }
                menuItems.toList().let {
                    val active = subcategory.isDisabled != true
                    // A disabled subcategory keeps its header even when no items matched; an
                    // enabled subcategory with no matching items is left out entirely.
                    if (!active || it.isNotEmpty()) {
                        // Each emitted subcategory block is a spacer, then the title row, then the
                        // item rows taken from the snapshot.
                        subcategoryItems += SpaceView(
                            marginTop = ResourceUtils2.getDimensionSize(R.dimen.sushi_spacing_pico),
                            height = ResourceUtils2.getDimensionSize(R.dimen.sushi_spacing_base)
                        )
                        // The subcategory name is uppercased, its price goes in subtitle2, and the
                        // title is greyed when the subcategory is disabled.
                        subcategoryItems += TitleData(
                            title = TextData(
                                text = subcategory.name.emptyIfNull().uppercase(),
                                textSize = ResourceUtils2.getDimension(R.dimen.sushi_textsize_300),
                                textColor = ResourceUtils2.getColor(
                                    if (active) R.color.textColorPrimary else R.color.textColorDisabled
                                ),
                                fontWeight = 600,
                                letterSpacing = 0.25f,
                            ),
                            subtitle2 = TextData(
                                text = subcategory.price.emptyIfNull(),
                                textColor = ResourceUtils2.getColor(R.color.sushi_red_500),
                            ),
                            bgConfigData = curator.bgConfig,
                            layoutConfigData = LayoutConfigData().apply(
                                TitleLayoutConfigurer
                            ),
                        )
                        subcategoryItems += it
                    }
                }
            }
            // Copied into a mutable list so the category header can be inserted at the front and
            // spacing applied in place.
            subcategoryItems.toMutableList().let { categoryItems ->
                val active = category.isDisabled != true
                // Same rule as for subcategories: a disabled category always appears, and an
                // enabled one appears only when some subcategory produced rows.
                if (!active || categoryItems.isNotEmpty()) {
                    // Evaluated before the header is inserted, so it looks only at rows beneath
                    // the category. It is true when none of them is a checkbox row with a visible
                    // checkbox, for example when every item has several variants.
                    val noCheckBoxVisible = categoryItems.firstOrNull { item ->
                        item is TextWithRightCheckboxModel && item.isCheckBoxVisible
                    } == null
                    // The category header is enabled only when the category is active, no child
                    // row shows its own checkbox, and autoExpand is set. Its checkbox shows only
                    // with autoExpand and a blank query, so a search hides category-level
                    // selection.
                    categoryItems.add(
                        0,
                        TextWithRightCheckboxModel(
                            id = category.id.emptyIfNull(),
                            title = TextData(
                                text = category.name.emptyIfNull(),
                                textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_500),
                                fontWeight = 600,
                                layoutConfigData = LayoutConfigData().apply(
                                    CategoryHeaderLayoutConfigurer(
                                        category
                                    )
                                ),
                            ),
                            rightText = TextData(
                                text = category.price.emptyIfNull(),
                                textColor = ResourceUtils2.mContext.resources.getColor(
                                    R.color.sushi_red_500,
                                    ResourceUtils2.mContext.theme
                                ),
                                layoutConfigData = LayoutConfigData(
                                    paddingTop = R.dimen.sushi_spacing_micro,
                                    paddingBottom = R.dimen.sushi_spacing_extra,
                                ).apply {
                                    paddingStart = R.dimen.sushi_spacing_base
                                    paddingEnd = R.dimen.sushi_spacing_base
                                }
                            ),
                            bgConfigData = curator.bgConfig,
                            layoutConfigData = LayoutConfigData().apply(
                                CategoryLayoutConfigurer
                            ),
                            isSelected = selectedCategoryIds.contains(category.id.emptyIfNull()),
                            isEnabled = active && noCheckBoxVisible && autoExpand,
                            identity = IdentityConfig(
                                "selected_categories", category.id
                            ),
                            isCheckBoxVisible = autoExpand && searchQuery.isBlank(),
                        )
                    )
                    // Spacing runs after the header has been inserted, and the helper receives
                    // this same mutable list, so any rows it adds or changes end up in
                    // categoryItems.
                    curator.snippetCuratorHelper.spaceBetweenItems(categoryItems, curator.spacingConfig)
                    categoryItems
                        .lastOrNull { it is LayoutConfigAccessor }
                        ?.let { lastItem ->
                            if (lastItem is LayoutConfigAccessor) {
                                // Only the last row that exposes a layout config gets the extra
                                // top margin. The second type check smart-casts the ListItem
                                // returned by lastOrNull.
                                lastItem.layoutConfigData.marginTop = R.dimen.sushi_spacing_extra
                            }
                        }
                    // The category's rows are appended, followed by a DummyViewData marker keyed
                    // by the category id.
                    items += categoryItems

                    items += DummyViewData(category.id.emptyIfNull())
                }
            }
        }
        // The list is empty when there are no categories or when every category is enabled and
        // produced no rows; the message separates an empty menu from a search with no results.
        if (items.isEmpty()) {
            items += TitleData(
                title = TextData(
                    text = ResourceUtils2.mContext.resources.getString(
                        if (searchQuery.isBlank()) R.string.no_menu_items_to_show
                        else R.string.search_result_not_found
                    ),
                    layoutConfigData = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_loose,
                        paddingBottom = R.dimen.sushi_spacing_base,
                        layoutGravity = 0,
                        gravity = 17,
                    ),
                )
            )
        } else if (searchQuery.isBlank() && showSelectAll) {
            // The select-all row is added only when there is no query and the caller enables it,
            // and it goes at index 0 above all categories; the empty-state list never gets it.
            items.add(
                0, TextWithRightCheckboxModel(
                    id = "select_all",
                    title = TextData(
                        text = ResourceUtils2.mContext.resources.getString(FeatureMenuR.string.select_whole_menu),
                        textSize = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                        textColor = ResourceUtils2.mContext.resources.getColor(
                            R.color.textColorSecondaryVariant,
                            ResourceUtils2.mContext.theme
                        ),
                        fontWeight = 500,
                        layoutConfigData = LayoutConfigData.ofBasePaddings(),
                    ),
                    layoutConfigData = LayoutConfigData().apply(BaseSpacingLayoutConfigurer),
                    type = "select_all",
                )
            )
        }
        return items
    }

}
