/*
 * Maps a Gson-parsed histogram snippet into a flat list of recycler-view rows. The JSON sets the
 * optional top container, items and bottom container. buildRvData turns each present part into a
 * uikit row model: a top title, one histogram row per item, and a bottom title. Each row gets its
 * own paddings and a gradient background. Colours and dimensions are read through
 * ResourceUtils2.mContext, so that context must be set before buildRvData runs. Once every row is
 * added, a final pass over the whole list applies the outer spacing.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.HistogramItemData
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.ProgressBarData2
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HistogramSnippetType1Data(
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainerData? = null,
    @SerializedName("items")
    @Expose
    val items: List<HistogramSnippetType1Item?>? = null,
    @SerializedName("show_bottom_separator")
    @Expose
    val showBottomSeparator: Boolean? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null
) {
    /**
     * Rows come out in a fixed order: top title, one histogram row per non-null item, bottom
     * title; the outer corners of the first and last row with a background are then rounded.
     */
    suspend fun buildRvData(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser
    ): List<Any> {
        // Rows are collected as ListItem and returned as List<Any>, so callers see no specific row
        // type.
        return buildList<ListItem> {
            // With no top container, the list starts directly with the histogram rows. The
            // helper's title row keeps all its fields except the background, which comes from the
            // container's own gradient config.
            topContainer?.let { data ->
                val titleData: LeftImageWithTitleAndIconData =
                    snippetCuratorHelper.buildTopContainerSnippet(data, markdownParser, false)
                add(
                    titleData.copy(
                        bgConfigData = data.resolveGradientConfig(null)
                    )
                )
            }
            // The index is unused. Null entries add no row, so a list of [item, null, item] yields
            // two histogram rows.
            items?.forEachIndexed { _, data ->
                if (data != null) {
                    // The title gets base padding and the subtitle gets macro padding. A missing
                    // title or subtitle yields null rather than an empty text.
                    val titleRV: TextData? = data.title
                        ?.getTextData()
                        ?.apply { layoutConfigData = LayoutConfigData().also { it.setPaddings(R.dimen.sushi_spacing_base) } }
                    val subtitleRV: TextData? = data.subtitle
                        ?.getTextData()
                        ?.apply { layoutConfigData = LayoutConfigData().also { it.setPaddings(R.dimen.sushi_spacing_macro) } }
                    // When the progress bar or its bgColor is absent, the track uses the theme's
                    // sushi_merchant_grey_900. When no progress colours are given, an empty list
                    // is passed instead of null.
                    val progressbar: ProgressBarData2 = ProgressBarData2(
                        progress = data.progressBar?.progress,
                        bgColor = data.progressBar?.bgColor?.resolveColor()
                            ?: ResourceUtils2.mContext.resources.getColor(
                                R.color.sushi_merchant_grey_900,
                                ResourceUtils2.mContext.theme
                            ),
                        progressColors = data.progressBar?.progressColors?.map { it.resolveColor() }
                            ?: emptyList()
                    )
                    // The row's background padding list holds 0 in its first and third entries and
                    // the negative pico spacing in its second and fourth.
                    add(
                        HistogramItemData(
                            title = titleRV,
                            subtitle = subtitleRV,
                            progressBarData = progressbar,
                            layoutConfigData = LayoutConfigData().also { it.setPaddings(R.dimen.sushi_spacing_base) },
                            bgConfigData = data.resolveGradientConfig(null).copy(
                                padding = listOf(
                                    0,
                                    -ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                                    0,
                                    -ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                                )
                            )
                        )
                    )
                }
            }
            // adding bottom container
            bottomContainer?.let { containerData ->
                containerData.title?.let { zmTextData ->
                    val textData: TextData = zmTextData.getTextData()
                    // apply changes the TextData's existing layoutConfigData object in place
                    // rather than making a new one. The same clickAction is set on the text and on
                    // the TitleData. A bottom container without a title adds no row.
                    val parsedText: TextData = textData.copy(
                        layoutConfigData = textData.layoutConfigData.apply {
                            setPaddings(R.dimen.sushi_spacing_base)
                        },
                        clickAction = containerData.clickAction
                    )
                    // Unlike histogram rows, only the second entry of this background padding is
                    // negative, since this is the last row.
                    val titleRV: TitleData = TitleData(
                        title = parsedText,
                        bgConfigData = containerData.resolveGradientConfig(null).copy(
                            padding = listOf(
                                0,
                                -ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                                0,
                                0
                            )
                        ),
                        layoutConfigData = LayoutConfigData().also { it.setPaddings(R.dimen.sushi_spacing_base) },
                        clickAction = containerData.clickAction
                    )
                    add(titleRV)
                }
            }
            // getDimension returns the macro spacing as a float pixel value. This pass runs over
            // the finished list, so it must come after every add.
            val dimension = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
            SnippetCuratorHelper.applyOuterPadding(this, dimension)
        }
    }
}
