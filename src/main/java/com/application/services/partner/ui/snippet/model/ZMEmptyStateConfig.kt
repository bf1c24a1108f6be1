package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A server-described empty or error page: the NoContentView state code (2, error, when missing)
 * with its texts and animation.
 */
data class ZMEmptyStateConfig(
    @SerializedName("state") @Expose val state: Int? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("button_text") @Expose val buttonText: String? = null,
    @SerializedName("animation_url") @Expose val animationUrl: String? = null,
) {
    fun toNoContentState() = NoContentViewStateData(
        state ?: 2,
        title,
        subtitle,
        buttonText,
        animationUrl = animationUrl,
    )

    fun buildStateData() = toNoContentState()
}
