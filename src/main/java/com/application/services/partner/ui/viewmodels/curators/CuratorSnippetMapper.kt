/*
 * Turns a UiObject into UI-kit snippet data for a curator list: a tag row with a gradient
 * background, followed by an image-text card. buildTagSnippets builds the shared background config
 * and the tag group, then calls buildImageTextSnippet with that config for the card. Sizes and
 * colors are read through ResourceUtils2.mContext, so that context must be set before either
 * method runs.
 */
package com.application.services.partner.ui.viewmodels.curators

import android.graphics.drawable.GradientDrawable
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.data.model.UiObject
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ImageTextSnippetType33Data
import com.application.services.uikit.snippet.SnippetGroup
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LottieData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils2

/**
 * Holds no state besides the markdown parser, which is used for card texts and tag labels.
 */
class CuratorSnippetMapper(
    private val markdownParser: MarkdownParser
) {

    /**
     * Builds the card: a Lottie and an image at the start, three markdown-rendered lines of text,
     * and the click action from uiObject.
     */
    suspend fun buildImageTextSnippet(
        uiObject: UiObject,
        bgConfigData: BgConfigData?,
        contentBol: BgConfigData?,
        layoutConfigData: LayoutConfigData?
    ): ImageTextSnippetType33Data {
        val lottieUrl = uiObject.lottieUrl
        // Both Lottie sizes and both image sizes come from the same dimension, so the Lottie and
        // the image render square.
        val lottieSize = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_big_rating_min_width)
        val lottieSize1 = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_big_rating_min_width)
        val lottieLayoutConfig = LayoutConfigData().apply(LottieStyleInit)
        val lottieData = LottieData(
            lottieUrl,
            true,
            -1,
            lottieSize1,
            lottieSize,
            lottieLayoutConfig
        )

        // Title, subtitle and description each go through the same steps: convert with
        // UriUtils.toPlainText, parse as markdown, then apply a style LayoutConfigData.
        val titleData = TextData(
            markdownParser.parse(
                UriUtils.toPlainText(uiObject.title),
                1
            )
        ).apply {
            this.layoutConfigData = LayoutConfigData().apply(TitleStyleInit(uiObject))
        }
        val subtitleData = TextData(
            markdownParser.parse(
                UriUtils.toPlainText(uiObject.subTitle),
                1
            )
        ).apply {
            this.layoutConfigData = LayoutConfigData().apply(SubtitleStyleInit(uiObject))
        }
        val descriptionData = TextData(
            markdownParser.parse(
                UriUtils.toPlainText(uiObject.subtitle1),
                1
            )
        ).apply {
            this.layoutConfigData = LayoutConfigData().apply(DescriptionStyleInit)
        }

        val imageSize = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_big_rating_min_width)
        val imageSize1 = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_big_rating_min_width)
        val imageData = ImageData(
            url = uiObject.imageUrl,
            imageWidth = imageSize1,
            imageHeight = imageSize
        )
        val click = uiObject.clickAction
        // BgConfigData margins here hold dimension resource ids, not pixels. When contentBol is
        // null, as in the call from buildTagSnippets, the start margin falls back to
        // sushi_spacing_femto.
        val margin = contentBol?.marginStart ?: R.dimen.sushi_spacing_femto
        val contentBgConfig = BgConfigData(
           marginStart = margin,
           marginRight = R.dimen.sushi_spacing_femto
        )
        // The caller's layoutConfigData is not attached directly; it only feeds ImageStyleInit,
        // and the result becomes the card's layout config.
        val imageLayoutConfig = LayoutConfigData().apply(ImageStyleInit(layoutConfigData, uiObject))
        return ImageTextSnippetType33Data(
            startImageData = imageData,
            titleData = titleData,
            subtitle1Data = subtitleData,
            subtitle2Data = descriptionData,
            containerBgConfigData = bgConfigData,
            startLottieData = lottieData,
            bgConfigData = contentBgConfig,
            layoutConfigData = imageLayoutConfig,
            clickAction = click
        )
    }

    /**
     * Returns an empty list for a null uiObject. Otherwise it returns the tag group first, if
     * tagList is non-null, and always ends with the card.
     */
    suspend fun buildTagSnippets(uiObject: UiObject?, layoutConfigData: LayoutConfigData): List<Any> = buildList<Any> {
        if (uiObject == null) return@buildList

        // Tag container
        val colors = if (ViewUtils2.isDarkMode(MerchantApp.getAppContext())) {
            // In dark mode, darkColors is used when present, with the light colors as a fallback.
            uiObject.background?.darkColors ?: uiObject.background?.colors
        } else {
            uiObject.background?.colors
        }
        // A background with a null or empty color list yields hasGradient = false and an empty
        // resolvedColors.
        val hasGradient = uiObject.background != null && colors != null && colors.isNotEmpty()
        // Each color string is resolved by ColorParser, with the theme's colorPrimary passed
        // alongside it.
        val resolvedColors = colors?.map { color ->
            ColorParser.parseColor(
                ResourceUtils2.mContext.resources.getColor(
                    R.color.colorPrimary,
                    ResourceUtils2.mContext.theme
                ),
                color
            )
        } ?: emptyList()

        val orientation = uiObject.background?.orientation ?: GradientDrawable.Orientation.LEFT_RIGHT

        val bgConfigData = BgConfigData(
            marginStart = R.dimen.sushi_spacing_femto,
            marginRight = R.dimen.sushi_spacing_macro,
            hasGradient = hasGradient,
            gradientColors = resolvedColors,
            orientation = orientation
        )
        // getDimension returns float pixels. These values are truncated to Int when the padding
        // list is built below, so 7.9 becomes 7.
        val marginStart = ResourceUtils2.mContext.resources
            .getDimension(R.dimen.sushi_spacing_macro)

        val paddingStart = ResourceUtils2.mContext.resources
            .getDimension(R.dimen.sushi_spacing_femto)

        val tagList = uiObject.tagList
        if (tagList != null) {
            // mapNotNull drops null tags, and also tags whose text config or text data resolves to
            // null. A non-null but empty tagList still adds a group with no items.
            val itemsData = tagList.mapNotNull { it?.getTextConfig()?.getTextDataOrMarkdown(markdownParser)?.apply {
                this.layoutConfigData = LayoutConfigData().apply(TagStyleInit)
            } }

            // Builds the eight-entry padding list: four macro values, then four femto values. The
            // group gets this padded config, while the card below receives bgConfigData itself as
            // its container background.
            val containerConfig = bgConfigData.copy(
                padding = listOf(
                    marginStart, marginStart, marginStart,
                    marginStart, paddingStart, paddingStart,
                    paddingStart, paddingStart
                ).map(Float::toInt)
            )

            val snippetGroup = SnippetGroup(
                itemsData = itemsData,
                lgMargin = R.dimen.sushi_spacing_mini,
                bgConfig = containerConfig,
            )
            val groupLayoutConfig = LayoutConfigData().apply(LayoutStyleInit(layoutConfigData))
            // The group's layout config is set through configHolder after construction, not
            // through the constructor.
            snippetGroup.configHolder.layoutConfigData = groupLayoutConfig
            add(snippetGroup)
        }

        // Image text snippet below tags
        val imageTextSnippet = buildImageTextSnippet(uiObject, bgConfigData, null, layoutConfigData)
        // The card is always added last, so it sits below the tag group.
        add(imageTextSnippet)
    }
}
