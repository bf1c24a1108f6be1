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

class ImageGridItemsCoroutine(
    private val curatorContext: SnippetCurator,
    private val snippetData: ImageGridSnippetType1Data,
    private val layoutConfig: SnippetLayoutConfigData?
) {

    /**
     * Output order is the top container and its divider, then each item's title, images and
     * optional divider, then the bottom container last.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<ListItem> =
        buildList<ListItem> {
            snippetData.getTopContainer()?.let { topContainer ->
                add(
                    curatorContext.snippetCuratorHelper.createTopContainer(
                        topContainer,
                        curatorContext.markdownParser,
                        true
                    )
                )
                // The divider under the top container is added only when a top container exists.
                add(
                    SpaceVRModel(
                        bgColor = ResourceUtils.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            ResourceUtils.mContext.theme
                        ),
                        height = ResourceUtils.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                        sidePadding = ResourceUtils.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                        matchWidth = true
                    )
                )

            }
            snippetData.items?.forEachIndexed { index, itemData ->
                itemData ?: return@forEachIndexed
                itemData.getTitle()?.toTextData(
                    curatorContext.markdownParser)?.also {
                    add(
                        TitleData(
                            titleData = it,
                            layoutConfigData = LayoutConfigData().also { layout ->
                                layout.paddingTop = R.dimen.sushi_spacing_macro
                                layout.paddingBottom = R.dimen.sushi_spacing_macro
                                layout.paddingStart = R.dimen.sushi_spacing_base
                                layout.paddingEnd = R.dimen.sushi_spacing_base
                            }
                        )
                    )
                }

                // Column count is never below 1: a configured count of 1 or more wins, else the
                // image count, else 1. For example, no config and 3 images gives 3 columns, and no
                // config and no images gives 1.
                val noOfColumns = layoutConfig?.getColumnCount()?.takeIf { it >= 1 }
                    ?: itemData.getImages()?.size?.takeIf { it >= 1 } ?: 1

                // The width is converted to Double so the scale factors below multiply before any
                // truncation.
                val itemWidth = curatorContext.getGridItemWidth(
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    noOfColumns
                ).toDouble()
                // Main images are square, sized as a fraction of the column width. For example,
                // itemWidth 300.0 and scaled size 0.5 give 150 px; the result is truncated to Int
                // only after multiplying.
                val defaultImageHeight = (snippetData.getScaledSize() * itemWidth).toInt()
                // The overlay image is also square, scaled by the image ratio. For example, 300.0
                // * 0.25 gives 75 px.
                val defaultSubtitleHeight = (itemWidth * snippetData.getImageRatio()).toInt()

                itemData.getImages()?.forEachIndexed { imageIndex, imagedata ->
                    imagedata ?: return@forEachIndexed
                    // The raw label value is passed as plain text, while the same label is also
                    // parsed below as styled subtitle text.
                    val imgLabel = imagedata.getLabel()?.getValue()
                    // A blank or missing URL leaves mainImage null instead of an image with an
                    // empty URL.
                    val mainImage = imagedata.getImage()?.getUrl()?.takeIf { it.isNotBlank() }?.let {
                        ImageData(
                            imageUrl = it,
                            showPlaceholder = true,
                            scaleType = ImageView.ScaleType.CENTER_CROP,
                            width = defaultImageHeight,
                            height = defaultImageHeight,
                            bgConfigData = BgConfigData(
                                isCircular = true
                            )
                        )
                    }

                    val otherImage = imagedata.getOverlayImage()?.getUrl()?.takeIf { it.isNotBlank() }?.let {
                        ImageData(
                            imageUrl = it,
                            showPlaceholder = true,
                            scaleType = ImageView.ScaleType.CENTER_CROP,
                            width = defaultSubtitleHeight,
                            height = defaultSubtitleHeight,
                            bgConfigData = BgConfigData(
                                isCircular = true
                            )
                        )
                    }

                    // The tag gets an outlined, rounded background, and showBackground must be set
                    // for it to show.
                    val tag =
                        imagedata.getTag()?.toTextData(curatorContext.markdownParser)?.also {
                            it.layoutConfigData = LayoutConfigData().also { layout ->
                                layout.paddingStart = R.dimen.sushi_spacing_macro
                                layout.paddingEnd = R.dimen.sushi_spacing_macro
                                layout.paddingTop = R.dimen.sushi_spacing_micro
                                layout.paddingBottom = R.dimen.sushi_spacing_micro
                            }
                            it.bgConfigData = BgConfigData(
                                strokeColor = ResourceUtils.mContext.resources.getColor(
                                    R.color.textColorPrimaryVariant,
                                    ResourceUtils.mContext.theme
                                ),
                                strokeWidth = R.dimen.sushi_spacing_femto,
                                cornerRadius = R.dimen.spacing_primary_spacial
                            )
                            it.showBackground = true
                        }

                    val subtitle =
                        imagedata.getLabel()?.toTextData(curatorContext.markdownParser)
                            ?.let {
                                // A copy is taken so the parsed label keeps its own layout and
                                // gravity. "right" maps to END, and any other or missing alignment
                                // falls back to START.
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
                    val body =
                        imagedata.getSubtitle()?.toTextData(curatorContext.markdownParser)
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
                        curatorContext.snippetCuratorHelper.getDefaultLayoutConfig().copy(
                            marginBottom =
                                if (index == (snippetData.items?.size?.minus(1))) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_macro
                        )
                    // The bottom margin is fixed before this call, so the spacing is applied on
                    // top of the last-row choice.
                    curatorContext.snippetCuratorHelper.addSpacing(
                        imageIndex, noOfColumns, mainImageLayoutConfig
                    )

                    // Whatever background the server sends, the card is always drawn circular.
                    val bgConfigData = imagedata.getBgConfig(null).copy(
                        isCircular = true
                    )

                    // The click target falls back from image to tag to label, and is null only
                    // when none of them defines one.
                    add(
                        RoundImageTagTextData(
                            label = imgLabel,
                            mainImage = mainImage,
                            otherImage = otherImage,
                            tag = tag,
                            subtitle = subtitle,
                            body = body,
                            footer = footer,
                            bgConfigData = bgConfigData,
                            layoutConfigData = LayoutConfigData().also { layout ->
                                layout.setPaddings(R.dimen.spacing_less)
                            },
                            layoutBlockData = mainImageLayoutConfig,
                            spanCount = noOfColumns,
                            clickAction = imagedata.getImage()?.getClickAction()
                                ?: imagedata.getTag()?.getClickAction()
                                ?: imagedata.getLabel()?.getClickAction()
                        )
                    )
                }

                // The trailing divider is added only for items with a base snippet config. Insets
                // are turned on when either margin or padding is present.
                itemData.getSnippetItemConfig()?.getBaseSnippetConfig()?.let { baseconfig ->
                    add(SpaceView(
                        bgColor = ResourceUtils.mContext.resources.getColor(
                            R.color.colorSecondaryVariant,
                            ResourceUtils.mContext.theme
                        ),
                        height = ResourceUtils.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                        sidePadding = ResourceUtils.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                        hasInsets = baseconfig.getMargin() != null || baseconfig.getPadding() != null
                    ).apply {
                        layoutConfig = ZMInsetConfig.toLayoutConfigData(
                            baseconfig.getMargin(),
                            baseconfig.getPadding()
                        )
                    })
                }
            }
            snippetData.getBottomContainer()?.let {
                add(it.toBottomItem(curatorContext.markdownParser))
            }
        }
}
