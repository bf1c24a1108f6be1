/*
 * Builds a display model for a text snippet from its network model, TextSnippetType5Data. Each
 * title and subtitle becomes a TextDataFactory, and the image, colors, click action, separator and
 * corner radii are copied across. The companion's create is the way in: it builds the instance,
 * then attaches tracking data and the border, which are not constructor parameters. Creating
 * mutates the given network object by clearing its title's prefix icon, so a second create call on
 * the same object finds no icon to move.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.lib.data.SnippetDataProvider

/**
 * Only titleData, the first two subtitles and topSeparator lack defaults, so they must always be
 * passed, even as null.
 */
data class TextSnippetType5Data2(
    val prefixIconData: IconTextConfig? = null,
    val titleData: TextDataFactory?,
    val subtitle1Data: TextDataFactory?,
    val subtitle2Data: TextDataFactory?,
    val subtitle3Data: TextDataFactory? = null,
    val leftImageData: ImageData? = null,
    override var gradientColorData: GradientColorData? = null,
    override var bgColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfig2? = null,
    val layoutConfigData: LayoutConfigData? = null,
    override val clickAction: ActionItemData? = null,
    val topSeparator: SnippetConfigSeparator?,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null
) : BaseSnippetData(),
    SpacingProvider,
    RecyclerItemData,
    ClickActionProvider,
    SnippetDataProvider {

    /**
     * Replaces the data-class toString so the output lists all fourteen constructor properties in
     * declaration order. Border and tracking data, which are set after construction, are not
     * included.
     */
    override fun toString(): String =
        "ZTextSnippetType5Data(prefixIconData=$prefixIconData, titleData=$titleData, subtitle1Data=$subtitle1Data" +
            ", subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, leftImageData=$leftImageData" +
            ", gradientColorData=$gradientColorData, bgColor=$bgColor, spacingConfiguration=$spacingConfiguration" +
            ", layoutConfigData=$layoutConfigData, clickAction=$clickAction, topSeparator=$topSeparator" +
            ", bottomRadius=$bottomRadius, topRadius=$topRadius)"

    companion object {
        /**
         * spacingConfiguration and layoutConfigData are never read from networkData here, so they
         * keep their null defaults.
         */
        fun create(networkData: TextSnippetType5Data): TextSnippetType5Data2 {
            // Named arguments are evaluated in the order written, so prefixIconData is built
            // before titleData. apply returns the icon it was called on, so IconTextConfig gets
            // the original icon while the block nulls it on the network title. TextDataFactory
            // then builds the title without that icon, which keeps it from showing twice. A null
            // titleData skips both steps and passes null to IconTextConfig.create.
            val textSnippetType5Data2 = TextSnippetType5Data2(
                // The title's icon is moved out of the title and shown as the prefix icon
                prefixIconData = IconTextConfig.create(
                    networkData.titleData?.prefixIcon
                        .apply { networkData.titleData?.prefixIcon = null }
                ),
                titleData = TextDataFactory.create(25, networkData.titleData),
                subtitle1Data = TextDataFactory.create(
                    23,
                    networkData.subtitle1Data,
                    colorResId = R.color.sushi_grey_600
                ),
                subtitle2Data = TextDataFactory.create(
                    23,
                    networkData.subtitle2Data,
                    colorResId = R.color.sushi_grey_600
                ),
                subtitle3Data = TextDataFactory.create(
                    23,
                    networkData.subtitle3Data,
                    colorResId = R.color.sushi_grey_600
                ),
                leftImageData = networkData.leftImage,
                gradientColorData = networkData.gradientColorData,
                bgColor = networkData.bgColor,
                clickAction = networkData.clickAction,
                topSeparator = networkData.topSeparator,
                bottomRadius = networkData.bottomRadius,
                topRadius = networkData.topRadius,
            )
            // Tracking data is applied to the built instance because it is not a constructor
            // parameter of this class.
            textSnippetType5Data2.extractAndSaveBaseTrackingData(networkData)
            // border is likewise not in the constructor, so it is copied over after construction.
            textSnippetType5Data2.border = networkData.border
            return textSnippetType5Data2
        }
    }
}
