package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.ImageGridSnippetType1Continuation
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetDataProvider
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A server image grid: a top container, rows (each a title over round images in columns), a bottom
 * container; shown bare (is_grid) or in one card of its background and border. The main image's side
 * is scaled_size of a column's width, the overlay image's image_ratio of it (0.5 and 0.25 when absent,
 * the examples its builder gives: guesses, as are the JSON keys).
 */
class ImageGridSnippetType1Data(
    @Expose @SerializedName("top_container") val topContainer: TopContainerData? = null,
    @Expose @SerializedName("items") val items: List<ImageGridSnippetType1Item?>? = null,
    @Expose @SerializedName("bottom_container") private val bottomContainer: BottomContainerData? = null,
    @Expose @SerializedName("is_grid") val isGrid: Boolean? = null,
    @Expose @SerializedName("scaled_size") private val scaledSize: Double? = null,
    @Expose @SerializedName("image_ratio") private val imageRatio: Double? = null
) : BaseSnippetConfig(), SnippetDataProvider {

    fun getBottomContainer(): BottomContainerData? = bottomContainer

    fun getScaledSize(): Double = scaledSize ?: 0.5

    fun getImageRatio(): Double = imageRatio ?: 0.25

    override suspend fun getVRData(
        helper: SnippetCuratorHelper,
        parser: MarkdownParser,
        data: SnippetLayoutConfigData?,
        curator: SnippetCurator
    ): List<ListItem?> = ImageGridSnippetType1Continuation(curator, this, data ?: SnippetLayoutConfigData())()
        .filterIsInstance<ListItem>()
}
