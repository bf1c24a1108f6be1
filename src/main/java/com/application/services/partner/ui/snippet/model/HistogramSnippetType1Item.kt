/*
 * Holds one bar of the histogram snippet as read by Gson: optional title, subtitle and
 * progress-bar config, plus whatever BaseSnippetConfig contributes.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Any field may be null, and buildRvData then uses its default instead.
 */
data class HistogramSnippetType1Item(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig? = null,
    @SerializedName("progress_bar")
    @Expose
    val progressBar: HistogramProgressBar? = null
) : BaseSnippetConfig()
