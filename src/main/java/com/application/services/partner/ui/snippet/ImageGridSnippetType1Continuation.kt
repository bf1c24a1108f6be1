/*
 * Turns an ImageGridSnippetType1Data into display items through the curator's getImageGridItems,
 * run on Dispatchers.Default. Grid data returns those items as they are. Otherwise the items
 * become the children of a single CardContainerData, whose header and container backgrounds,
 * border and corner radius come from the data's colors and border config.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.ImageGridSnippetType1Data
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.partner.ui.snippet.model.value
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageGridSnippetType1Continuation(
    private val curator: SnippetCurator,
    private val data: ImageGridSnippetType1Data,
    private val layoutConfig: SnippetLayoutConfigData
) {

    suspend operator fun invoke(): List<Any> {
        // In grid mode the curated items are returned without a card container
        if (data.isGrid == true) {
            return withContext(Dispatchers.Default) {
                curator.getImageGridItems(data = data, layoutConfig = layoutConfig)
            }
        }

        // The top container's title value becomes the card id and may be null.
        val label = data.topContainer?.titleConfig?.value

        val items = withContext(Dispatchers.Default) {
            curator.getImageGridItems(data = data, layoutConfig = layoutConfig)
        }

        val defSpacing = ResourceUtils.getDimensionOffset(R.dimen.sushi_spacing_femto)
        // A missing background color falls back to the primary color, and the same rule feeds both
        // the header and the container backgrounds.
        val bgColor: Int = data.bgColor?.resolveColor() ?: ResourceUtils.getColor(R.color.colorPrimary)
        val headerColor = ResourceUtils.getColor(R.color.colorSecondaryVariant)
        val headerData = BgConfigData(
            headerColor,
            bgColor,
            R.dimen.sushi_spacing_pico,
            R.dimen.sushi_spacing_macro
        )
        val containerBorderWidth = SpacingConfig.toPx(data.borderConfig?.width)
        // No border config gives color 0, as does a border config with no color.
        val containerBorderColor = if (data.borderConfig == null) 0 else
            data.borderConfig?.color?.resolveColor() ?: 0
        // The radius is converted with toInt before SpacingConfig.toPx; without a radius the
        // corner radius dimension resource is used.
        val containerCornerRadius = data.borderConfig?.radius?.let { SpacingConfig.toPx(it.toInt()) }
            ?: R.dimen.sushi_corner_radius
        val containerBgConfig = BgConfigData(
            borderColor = containerBorderColor,
            bgColor = data.bgColor?.resolveColor() ?: ResourceUtils.getColor(R.color.colorPrimary),
            borderWidth = containerBorderWidth,
            cornerRadius = containerCornerRadius
        )
        // The femto spacing, as a pixel offset, is the card's elevation.
        return listOf(
            CardContainerData(
                id = label,
                childDataList = items,
                elevation = defSpacing,
                bgConfigData = headerData,
                layoutConfigData = SnippetCuratorHelper.createMacroPaddingLayout(),
                containerBgConfigData = containerBgConfig
            )
        )

    }
}
