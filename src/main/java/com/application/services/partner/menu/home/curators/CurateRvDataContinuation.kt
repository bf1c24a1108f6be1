/*
 * Builds the list of screen items for a single menu item's details view. The first entry is always
 * one card that holds the photos, tags, name and price, the description or a hint to add one, a
 * spacer, and a stock-and-recommend row. When the item has more than one variant, a "variants
 * available" title and a second card of variant rows follow. Variant rows are either one flat list
 * under a single property header, or grouped by each variant's first option when there are several
 * properties. The call stores the item on the curator and rewrites fields on the item's own
 * variants in the single-property case.
 */
package com.application.services.partner.menu.home.curators

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import com.application.services.partner.R
import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.menu.home.helper.MultiPhotoDataCuratorHelper
import com.application.services.partner.menu.home.ui.model.MenuItemModel
import com.application.services.partner.menu.home.ui.model.Variant
import com.application.services.partner.menu.home.ui.model.VariantGroup
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.emptyIfNull
import com.application.services.partner.zmfeaturemenu.R as MenuR
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.ItemSection
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Returns either one entry (the info card) or three entries (the info card, the variants title and
 * the variants card). The variant rows are always computed, but they are only attached when there
 * are at least two variants.
 */
fun MenuItemDetailsCurator.curateRvDataList(menuItem: MenuItemModel): ArrayList<ListItem> {
    // The curator keeps the item from the most recent call, and every call overwrites it, so any
    // curator code that reads menuItem sees the last item passed here.
    this.menuItem = menuItem

    // Shared margin config: the tag section and the name/price row hold this same instance, while
    // the description and status rows use copy() so their overrides don't leak into it. Mutating
    // it after those adds would change both rows that share it.
    val baseLayoutConfig =
        LayoutConfigData.ofBaseMargins().apply {
            marginBottom = R.dimen.sushi_spacing_femto
        }

    val items = arrayListOf<ListItem>()

    // Photos are built at a 1:1 ratio, and the in-stock badge is driven by isEnabled, not inStock.
    val imagesData =
        MultiPhotoDataCuratorHelper.buildImages(
            context = context,
            mPhotos = menuItem.photos,
            galleryHeightLayoutConfigData =
                LayoutConfigData(
                    marginBottom = R.dimen.sushi_spacing_mini,
                    marginStart = R.dimen.sushi_spacing_nano,
                    marginEnd = R.dimen.sushi_spacing_nano,
                ),
            ratio = 1,
            showInStock = menuItem.isEnabled,
        )
    // With no photos the gallery section is left out entirely, so the tag section becomes the
    // first child of the card.
    if (imagesData.isNotEmpty()) {
        items.add(
            ItemSection(
                id = "images_data",
                items = imagesData,
                shouldHaveRoundedEdges = true,
                shouldHaveCardElevation = true,
                isHorizontal = true,
                layoutConfigData =
                    LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_mini,
                        marginStart = R.dimen.sushi_spacing_mini,
                        marginEnd = R.dimen.sushi_spacing_mini,
                        paddingEnd = R.dimen.sushi_spacing_macro,
                    ),
            ),
        )
    }

    // The icon-only entry is added unconditionally, so the tag section always has at least one
    // child and is always added, even when tags are null or empty.
    val itemTagsData =
        arrayListOf<ListItem>().apply {
            add(
                TitleData(
                    startIconFontData = menuItem.tagsIcon,
                    layoutConfigData = LayoutConfigData(width = WRAP_CONTENT)))
            // A null tag list adds nothing beyond the icon entry, and each tag becomes its own
            // wrap-width title.
            menuItem.tags?.forEach { value ->
                add(
                    TitleData(
                        title = value,
                        layoutConfigData = LayoutConfigData(width = WRAP_CONTENT)))
            }
        }
    items.add(
        ItemSection(
            id = "item_tags_data",
            items = itemTagsData,
            layoutConfigData = baseLayoutConfig))

    // A null name or price falls back through emptyIfNull, so the row is still added with empty
    // text rather than being skipped.
    val nameData =
        TextData(
            text = menuItem.name.emptyIfNull(),
            textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_500),
            fontWeight = 600,
            layoutConfigData = LayoutConfigData(marginEnd = R.dimen.sushi_spacing_extra),
        )
    val priceData =
        TextData(
            text = menuItem.price.emptyIfNull(),
            textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_400),
            textColor = ResourceUtils2.getColor(R.color.textColorSecondary),
            fontWeight = 500,
        )
    items.add(
        TwoTextHorizontalData(
            leftText = nameData,
            rightText = priceData).apply { layoutConfigData = baseLayoutConfig })

    // The same red is reused for the missing-description hint and for the out-of-stock label
    // below.
    val redColorId = R.color.sushi_red_500
    // isNullOrBlank treats a whitespace-only description as missing, so "  " shows the red hint
    // instead of blank text.
    if (menuItem.description.isNullOrBlank()) {
        // Hint asking the partner to add a description, with the last part in bold
        items.add(
            TitleData(
                title =
                    TextData(
                        text =
                            SpannableStringBuilder(" ")
                                .apply {
                                    // The builder already starts with one space, so the hint text
                                    // follows that leading space.
                                    append(ResourceUtils2.getString2(MenuR.string.add_description_to_get))
                                    append(" ")
                                    val boldStyleSpan = StyleSpan(Typeface.BOLD)
                                    // Taking start after the hint and the separating space means
                                    // only the appended more_orders text is bolded. For example,
                                    // with a length of 20 here and an 11-character string, the
                                    // span covers 20..31.
                                    val start = length
                                    append(ResourceUtils2.getString2(MenuR.string.more_orders))
                                    // INCLUSIVE_EXCLUSIVE means text inserted at the span's start
                                    // would also be bold, but text appended after its end would
                                    // not.
                                    setSpan(boldStyleSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                },
                        textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_200),
                        textColor = ResourceUtils2.getColor(redColorId),
                        fontWeight = 500,
                        iconData =
                            IconData(
                                iconSize = ResourceUtils2.getDimensionSize(R.dimen.spacing_medium),
                                iconColor = ResourceUtils2.getColor(redColorId),
                                iconChar = ResourceUtils2.getString2(R.string.iconfont_info_filled))),
                layoutConfigData = baseLayoutConfig.copy(marginTop = R.dimen.sushi_spacing_mini)))
    } else {
        // A real description is shown in secondary color, capped at 60 lines, with extra bottom
        // margin compared to the hint.
        items.add(
            TitleData(
                title =
                    TextData(
                        text = menuItem.description.emptyIfNull(),
                        textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_200),
                        textColor = ResourceUtils2.getColor(R.color.textColorSecondary),
                        fontWeight = 500,
                        maxLines = 60),
                layoutConfigData =
                    baseLayoutConfig.copy(
                        marginTop = R.dimen.sushi_spacing_mini,
                        marginBottom = R.dimen.sushi_spacing_mini),
            ),
        )
    }

    // Separator height is the sum of two spacing dimensions in pixels, painted in the secondary
    // variant color.
    val spaceVRModel =
        SpaceVRModel(
            bckColorInt = ResourceUtils2.getColor(R.color.colorSecondaryVariant),
            height = ResourceUtils2.getDimensionSize(R.dimen.sushi_spacing_pico) +
                ResourceUtils2.getDimensionSize(R.dimen.sushi_spacing_extra))
    items.add(spaceVRModel)
    // This radius is read only for the status row's bottom corners below.
    val cornerRadius: Float = ResourceUtils2.getDimension2(R.dimen.sushi_spacing_base)
    // A single row combines stock state and the recommend toggle. The title shows green in-stock
    // text or red out-of-stock text. The subtitle carries unavailableText only when out of stock.
    // The actionText is the recommend control, tagged with type "action_type_recommend".
    val statusData =
        TitleData(
            title =
                TextData(
                    text =
                        ResourceUtils2.getString2(
                            if (menuItem.inStock) R.string.in_stock_text else R.string.out_of_stock),
                    textColor =
                        ResourceUtils2.getColor(
                            if (menuItem.inStock) R.color.sushi_green_500 else redColorId),
                    textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_300),
                    fontWeight = 500,
                    layoutConfigData =
                        LayoutConfigData(
                            marginEnd = R.dimen.sushi_spacing_extra,
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd =
                                if (menuItem.inStock) R.dimen.sushi_spacing_base
                                else R.dimen.sushi_spacing_femto)),
            subtitle =
                if (menuItem.inStock) {
                    // In stock means no subtitle, and the title padding above also drops to base
                    // on both sides.
                    null
                } else {
                    // A null unavailableText still produces an empty subtitle when the item is out
                    // of stock.
                    TextData(
                        text = menuItem.unavailableText.emptyIfNull(),
                        textColor = ResourceUtils2.getColor(R.color.textColorSecondary),
                        textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_100),
                        fontWeight = 500,
                        layoutConfigData =
                            LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_nano,
                                marginBottom = R.dimen.sushi_spacing_base))
                },
            actionText =
                TextData(
                    text =
                        ResourceUtils2.getString2(
                            if (menuItem.isRecommended) MenuR.string.recommended else MenuR.string.recommend),
                    textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_300),
                    textColor =
                        ResourceUtils2.getColor(
                            if (menuItem.isEnabled) R.color.textColorPrimary
                            else R.color.textColorDisabled),
                    fontWeight = 500,
                    iconData =
                        IconData(
                            iconSize = ResourceUtils2.getDimensionSize(R.dimen.spacing_medium),
                            iconChar =
                                ResourceUtils2.getString2(
                                    if (menuItem.isRecommended)
                                        R.string.iconfont_recommended_enabled
                                    else R.string.iconfont_recommended_disabled),
                            iconColor =
                                ResourceUtils2.getColor(
                                    if (menuItem.hasRecommendation && menuItem.isEnabled)
                                        R.color.sushi_blue_500
                                    else R.color.textColorDisabled)),
                    iconPadding =
                        ResourceUtils2.getDimensionSize(R.dimen.sushi_spacing_mini),
                    layoutConfigData =
                        LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd = R.dimen.sushi_spacing_extra),
                    ).apply { type = "action_type_recommend" },
        )
    // Layout and background are assigned after construction, as a copy of the base config, so the
    // shared base stays unchanged.
    statusData.layoutConfigData =
        baseLayoutConfig.copy(
            marginTop = R.dimen.sushi_spacing_femto,
            marginStart = R.dimen.sushi_spacing_pico,
            marginEnd = R.dimen.sushi_spacing_pico,
            marginBottom = R.dimen.sushi_spacing_pico,
            paddingTop = R.dimen.sushi_spacing_base,
            paddingBottom = R.dimen.sushi_spacing_base)
    // Only the bottom corners are rounded
    statusData.bgConfigData =
        BgConfigData(
            bgColor = ResourceUtils2.getColor(R.color.colorPrimary),
            cornerRadii =
                listOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius))
    // The status row is the last child of the info card.
    items.add(statusData)

    val itemProperties =
        arrayListOf<ListItem>().apply {
            menuItem.properties?.let {
                it.forEach { itemProperty: ItemProperty ->
                    add(
                        TitleData(
                            title = TextData(text = itemProperty.name.emptyIfNull())))
                }
            }
        }

    // properties and variants are read once into locals, so the later smart-cast null checks apply
    // to stable values.
    val properties = menuItem.properties
    val variants = menuItem.variants
    val variantsList =
        arrayListOf<ListItem>().apply {
            // Without properties no variant rows are built, even if variants exist.
            if (!properties.isNullOrEmpty()) {
                val propertiesSize = properties.size
                // With exactly one property, there is one header followed by a flat row per
                // variant. Any count above one takes the grouping branch.
                if (propertiesSize == 1) {
                    if (!variants.isNullOrEmpty()) {
                        // propertiesSize is 1 here, so index 0 is present. The safe call only
                        // guards a null entry.
                        val selectedProperty = properties.getOrNull(0)
                        MenuItemDetailsCurator.buildPropertyHeader(propertyName = selectedProperty?.name, isFirstItem = true)
                            .let { addAll(it) }

                        // Each variant's first option value is matched against the property's
                        // values to get a display name. When nothing matches, the display value is
                        // null.
                        variants.forEach { variant ->
                            val selectedVariantValue =
                                properties.getOrNull(0)?.values?.find {
                                    it.value == variant.options?.getOrNull(0)?.value
                                }

                            // This writes into the variant objects owned by menuItem: it clears
                            // their selection and overwrites displayValue, so the item is changed
                            // as well as rendered.
                            variant.isSelected = false
                            variant.displayValue = selectedVariantValue?.displayName
                            add(
                                createVariantItem(
                                    displayValue = selectedVariantValue?.displayName,
                                    mediaUrl = variant.medias?.getOrNull(0)?.url,
                                    priceText = variant.priceText,
                                    isDefault = variant.isDefault == true))
                        }
                    }
                } else {
                    // With two or more properties, variants are grouped by the value of their
                    // first option, and groups keep the order in which each value first appears.
                    if (!variants.isNullOrEmpty()) {
                        // Group the variants by their first option; the second option names the variant
                        val test = mutableListOf<ListItem>()
                        // A new Variant is built rather than modifying the source. Its display
                        // value comes from the second option, formatted against the properties,
                        // with "" used when that option is missing.
                        variants.forEach { variant ->
                            val selectedVariantOption = variant.options?.getOrNull(0)
                            val selectedVariantSubOption = variant.options?.getOrNull(1)
                            val newVariant =
                                Variant(
                                    id = variant.id,
                                    medias = variant.medias,
                                    displayValue =
                                        MenuItemDetailsCurator.formatValueTitle(
                                            rawDisplayValue = selectedVariantSubOption?.value ?: "",
                                            properties = properties),
                                    name = selectedVariantSubOption?.value,
                                    priceText = variant.priceText,
                                    isDefault = variant.isDefault,
                                    options = variant.options,
                                    extraData = null)
                            // A linear search over the groups built so far. Variants with a null
                            // first option all match a group whose optionValue is null.
                            val existingVariantGroup =
                                test.filterIsInstance<VariantGroup>().find {
                                    it.optionValue == selectedVariantOption?.value
                                }
                            // The safe call yields null only when no group matched, because groups
                            // created here always have a non-null list. In that case a new group
                            // is started with this variant. For example, options [Small, Red],
                            // [Small, Blue], [Large, Red] give Small{Red, Blue} and then
                            // Large{Red}.
                            if (existingVariantGroup?.variants?.add(newVariant) == null) {
                                test.add(
                                    VariantGroup(
                                        optionValue = selectedVariantOption?.value,
                                        name =
                                            MenuItemDetailsCurator.formatValueTitle(
                                                rawDisplayValue = selectedVariantOption?.value ?: "",
                                                properties = properties),
                                        label = selectedVariantOption?.label,
                                        variants = arrayListOf(newVariant)))
                            }
                        }

                        // isEmpty() is true only before the first header is added, so only the
                        // first group's header is marked as first.
                        test.filterIsInstance<VariantGroup>().forEach { variantGroup ->
                            MenuItemDetailsCurator.buildPropertyHeader(
                                    propertyName = variantGroup.name, isFirstItem = isEmpty())
                                .let { addAll(it) }
                            // Rows use the copied variants, whose displayValue is the formatted
                            // second option rather than a property display name.
                            variantGroup.variants?.forEach { variant ->
                                add(
                                    createVariantItem(
                                        displayValue = variant.displayValue,
                                        mediaUrl = variant.medias?.getOrNull(0)?.url,
                                        priceText = variant.priceText,
                                        isDefault = variant.isDefault == true))
                            }
                        }
                    }
                }
            }
        }
    // All the rows collected in items are wrapped in one outlined, rounded card.
    val itemPrimaryInfoCardContainerData =
        CardContainerData(
            childDataList = items,
            layoutConfigData = LayoutConfigData.ofBaseMargins().apply { marginTop = R.dimen.sushi_spacing_femto },
            bgConfigData = BgConfigData(
                    strokeColor = ResourceUtils2.getColor(R.color.colorSecondaryVariant),
                    bgColor =
                        ResourceUtils2.getColor(
                            MenuR.color.timing_card_bg_color),
                    cornerRadius = R.dimen.sushi_spacing_base,
                ))
    val actionDataList = arrayListOf<ListItem>()
    actionDataList.add(itemPrimaryInfoCardContainerData)
    // With exactly one variant this is false, so variantsList is discarded and only the info card
    // is returned.
    if (!variants.isNullOrEmpty() && variants.size > 1) {
        // The title appends the count in parentheses, so three variants render as the
        // variants_available string followed by " (3)".
        val variantsAvailableData =
            TitleData(
                title =
                    TextData(
                        text =
                            SpannableStringBuilder(
                                    ResourceUtils2.getString2(MenuR.string.variants_available),
                                )
                                .apply { append(" (${variants.size})") },
                        textSize = ResourceUtils2.getDimension2(R.dimen.sushi_textsize_400),
                        textColor =
                            ResourceUtils2.getColor(R.color.textColorSecondary),
                        fontWeight = 600,
                        iconData =
                            IconData(
                                iconSize =
                                    ResourceUtils2.getDimensionSize(
                                        R.dimen.sushi_textsize_400),
                                iconChar =
                                    ResourceUtils2.getString2(R.string.iconfont_food_photo),
                                iconColor =
                                    ResourceUtils2.getColor(R.color.textColorSecondary)),
                        iconPadding =
                            ResourceUtils2.getDimensionSize(R.dimen.sushi_spacing_mini)),
                layoutConfigData =
                    LayoutConfigData.ofBaseMargins().apply {
                        // A larger top margin separates this title from the info card, and a small
                        // bottom margin keeps it close to the variants card.
                        marginTop = R.dimen.sushi_spacing_extra
                        marginBottom = R.dimen.sushi_spacing_femto
                    })
        actionDataList.add(variantsAvailableData)
        // The variants card uses the same stroke, background and radius as the info card, but with
        // base margins only.
        actionDataList.add(
            CardContainerData(
                childDataList = variantsList,
                bgConfigData =
                    BgConfigData(
                        strokeColor =
                            ResourceUtils2.getColor(R.color.colorSecondaryVariant),
                        bgColor =
                            ResourceUtils2.getColor(MenuR.color.timing_card_bg_color),
                        cornerRadius = R.dimen.sushi_spacing_base),
                layoutConfigData = LayoutConfigData.ofBaseMargins()))
    }
    // The caller receives the cards in display order, with the info card always at index 0.
    return actionDataList
}
