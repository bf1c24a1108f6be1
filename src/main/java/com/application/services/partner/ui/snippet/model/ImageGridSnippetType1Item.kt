package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A row of an image grid: its title, its images and its separators (JSON keys guessed). */
class ImageGridSnippetType1Item(
    @Expose @SerializedName("title") private val title: ZMTextConfig? = null,
    @Expose @SerializedName("images") private val images: List<ImageGridSnippetType1Image?>? = null,
    @Expose @SerializedName("config") private val snippetItemConfig: SnippetItemConfig? = null
) {
    fun getTitle(): ZMTextConfig? = title

    fun getImages(): List<ImageGridSnippetType1Image?>? = images

    fun getSnippetItemConfig(): SnippetItemConfig? = snippetItemConfig
}
