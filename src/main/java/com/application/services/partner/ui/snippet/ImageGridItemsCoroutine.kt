/*
 * Turns one image-grid snippet payload into a flat, ordered list of list items that render the
 * grid. The suspend invoke appends items in display order: an optional top container plus a thin
 * divider, then for each non-null item group an optional title, one card per non-null image and an
 * optional bottom separator, and finally an optional bottom container. The curator supplies the
 * markdown parser for all text conversion and the helper that builds the top container and spaces
 * the grid cells. Colors and dimensions are read through ResourceUtils.mContext and its theme.
 */
package com.application.services.partner.ui.snippet

import android.view.Gravity
import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.ImageGridSnippetType1Data
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.RoundImageTagTextData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope

/**
 * The layout config is consulted only for a column count; when it is null, columns come from each
 * group's image count.
 */
class ImageGridItemsCoroutine(
    private val curatorContext: SnippetCurator,
    private val snippetData: ImageGridSnippetType1Data,
    private val layoutConfig: SnippetLayoutConfigData?
) {

    /**
     * buildList appends in order, so the returned order is the display order; a payload with no
     * top container, items or bottom container yields an empty list.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<ListItem> =
        buildList<ListItem> {
            // The divider after the top container is added only when a top container exists, so a
            // grid without one starts directly with its first group.
            snippetData.topContainer?.let { topContainer ->
                add(
                    curatorContext.snippetCuratorHelper.buildTopContainerSnippet(
                        topContainer,
                        curatorContext.markdownParser,
                        true
                    )
                )
                // The divider uses the secondary variant color, pico height and macro side
                // margins, all resolved in pixels against the current theme.
                add(
                    SpaceVRModel(
                        bckColorInt = ResourceUtils.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            ResourceUtils.mContext.theme
                        ),
                        height = ResourceUtils.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                        sideMargin = ResourceUtils.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    )
                )

            }
            // The index counts null entries too, and the last-row check below compares it with the
            // full list size, so if the last entry is null, no group gets the larger bottom
            // margin.
            snippetData.items?.forEachIndexed { index, itemData ->
                itemData ?: return@forEachIndexed
                // A title row is added only when the title converts to non-null text, with macro
                // vertical and base horizontal padding.
                itemData.getTitle()?.toTextData(
                    curatorContext.markdownParser)?.also {
                    add(
                        TitleData(
                            title = it,
                            layoutConfigData = LayoutConfigData().also { layout ->
                                layout.paddingTop = R.dimen.sushi_spacing_macro
                                layout.paddingBottom = R.dimen.sushi_spacing_macro
                                layout.paddingStart = R.dimen.sushi_spacing_base
                                layout.paddingEnd = R.dimen.sushi_spacing_base
                            }
                        )
                    )
                }

                // The column count is the config's count if it is at least 1, else the group's
                // image-list size, which includes null entries, else 1. For example, no config and
                // 3 images gives 3 columns, and a config of 0 with no images gives 1, so the count
                // is never zero.
                val noOfColumns = layoutConfig?.getColumnCount()?.takeIf { it >= 1 }
                    ?: itemData.getImages()?.size?.takeIf { it >= 1 } ?: 1

                // The width is computed per group because each group can have a different column
                // count.
                val itemWidth = SnippetCuratorHelper.computeItemWidth(
                    1f,
                    noOfColumns,
                    ResourceUtils.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                ).toDouble()
                // The result is truncated to Int and used for both width and height, so the main
                // image is square; for example, an item width of 300.0 and a scaled size of 0.5
                // give 150 px.
                val defaultImageHeight = (snippetData.getScaledSize() * itemWidth).toInt()
                // The overlay is also square, sized from the image ratio; for example, 300.0 × 0.2
                // gives 60 px.
                val defaultSubtitleHeight = (itemWidth * snippetData.getImageRatio()).toInt()

                // imageIndex is the cell's position within the group and is what setGridSpacing
                // uses to place it among the columns.
                itemData.getImages()?.forEachIndexed { imageIndex, imagedata ->
                    imagedata ?: return@forEachIndexed
                    // The raw label value becomes the item id, so it is null when there is no
                    // label, and two images with equal labels share an id.
                    val imgLabel = imagedata.getLabel()?.getValue()
                    // A missing or blank URL gives a null image instead of an ImageData with an
                    // empty URL.
                    val mainImage = imagedata.getImage()?.getUrl()?.takeIf { it.isNotBlank() }?.let {
                        ImageData(
                            url = it,
                            scaleType = ImageView.ScaleType.CENTER_CROP,
                            imageWidth = defaultImageHeight,
                            imageHeight = defaultImageHeight,
                            bgConfigData = BgConfigData(
                                true
                            )
                        )
                    }

                    // The overlay follows the same blank-URL rule as the main image.
                    val otherImage = imagedata.getOverlayImage()?.getUrl()?.takeIf { it.isNotBlank() }?.let {
                        ImageData(
                            url = it,
                            scaleType = ImageView.ScaleType.CENTER_CROP,
                            imageWidth = defaultSubtitleHeight,
                            imageHeight = defaultSubtitleHeight,
                            bgConfigData = BgConfigData(
                                true
                            )
                        )
                    }

                    // The tag gets an outlined, rounded background, which the cell draws with
                    // setZTextData.
                    val tag =
                        imagedata.getTag()?.toTextData(curatorContext.markdownParser)?.also {
                            // The tag gets micro vertical and macro horizontal padding inside its
                            // outline.
                            it.layoutConfigData = LayoutConfigData().also { layout ->
                                layout.paddingStart = R.dimen.sushi_spacing_macro
                                layout.paddingEnd = R.dimen.sushi_spacing_macro
                                layout.paddingTop = R.dimen.sushi_spacing_micro
                                layout.paddingBottom = R.dimen.sushi_spacing_micro
                            }
                            it.bgConfig = BgConfigData(
                                strokeColor = ResourceUtils.mContext.resources.getColor(
                                    R.color.textColorPrimaryVariant,
                                    ResourceUtils.mContext.theme
                                ),
                                strokeWidth = R.dimen.sushi_spacing_femto,
                                cornerRadius = R.dimen.spacing_primary_spacial
                            )
                            it.showBorder = true
                        }

                    // The label is converted again here, separately from imgLabel, and becomes the
                    // card's title.
                    val subtitle =
                        imagedata.getLabel()?.toTextData(curatorContext.markdownParser)
                            ?.let {
                                // Alignment maps to gravity; "right" becomes END, and null, "left"
                                // or any unlisted value falls back to START.
                                it.copy(
                                    layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_mini),
                                    gravity = when (imagedata.getLabel()?.getAlignment()) {
                                        "center" -> Gravity.CENTER
                                        "top" -> Gravity.TOP
                                        "bottom" -> Gravity.BOTTOM
                                        "right" -> Gravity.END
                                        else -> Gravity.START
                                    }
                                )
                            }
                    // The subtitle is passed through with no extra layout and becomes the card's
                    // subtitle1.
                    val body =
                        imagedata.getSubtitle()?.toTextData(curatorContext.markdownParser)
                    // The description is centered with micro side padding and is shown as the
                    // card's top-left tag.
                    val footer =
                        imagedata.getDescription()?.toTextData(curatorContext.markdownParser)?.also {
                            it.layoutConfigData = LayoutConfigData().also { layout ->
                                layout.paddingStart = R.dimen.sushi_spacing_micro
                                layout.paddingEnd = R.dimen.sushi_spacing_micro
                                layout.gravity = Gravity.CENTER
                            }
                        }

                    // the last row gets a larger bottom margin
                    val mainImageLayoutConfig =
                        LayoutConfigData.defaultConfig().copy(
                            marginBottom =
                                if (index == (snippetData.items?.size?.minus(1))) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_macro
                        )
                    // Each image gets a fresh copy of the default config, and the helper places it
                    // using its index and the column count after its bottom margin is chosen.
                    SnippetCuratorHelper.setGridSpacing(
                        curatorContext.snippetCuratorHelper, imageIndex, noOfColumns, mainImageLayoutConfig
                    )

                    // The resolved background keeps its own settings but takes the corner radius
                    // of a default BgConfigData(true) and enables clipping, so the container's
                    // corners match those of the images.
                    val bgConfigData = imagedata.resolveBgConfig(null).copy(
                        cornerRadius = BgConfigData(true).cornerRadius, clipToOutline = true
                    )

                    // The click action comes from the image, then the tag, then the label, and the
                    // first non-null one wins.
                    add(
                        RoundImageTagTextData(
                            id = imgLabel,
                            image = mainImage,
                            overlayImage = otherImage,
                            tag = tag,
                            title = subtitle,
                            subtitle1 = body,
                            topLeftTag = footer,
                            imageContainerBgConfigData = bgConfigData,
                            imageContainerLayoutConfigData = LayoutConfigData().also { layout ->
                                layout.setPaddings(R.dimen.spacing_less)
                            },
                            layoutConfigData = mainImageLayoutConfig,
                            layoutSectionCount = noOfColumns,
                            clickAction = imagedata.getImage()?.clickAction
                                ?: imagedata.getTag()?.getClickAction()
                                ?: imagedata.getLabel()?.getClickAction()
                        )
                    )
                }

                // A separator is added only when the group's config declares one;
                // applyLayoutConfig is true only if a margin or padding is given, and the insets
                // are then converted into its layoutConfigData.
                itemData.getSnippetItemConfig()?.bottomSeparator?.let { baseconfig ->
                    add(SpaceView(
                        bckColorInt = ResourceUtils.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            ResourceUtils.mContext.theme
                        ),
                        height = ResourceUtils.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                        sideMargin = ResourceUtils.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                        applyLayoutConfig = baseconfig.margin != null || baseconfig.padding != null
                    ).apply {
                        layoutConfigData = ZMInsetConfig.toLayoutConfigData(
                            baseconfig.margin,
                            baseconfig.padding
                        )
                    })
                }
            }
            // The bottom container is appended after all groups, so it always comes last.
            snippetData.getBottomContainer()?.let {
                add(it.toBottomItem(curatorContext.markdownParser))
            }
        }
}
