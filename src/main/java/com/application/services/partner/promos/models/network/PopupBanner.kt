package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A promotional pop-up the ads home may show: its texts and colours (hex strings), image, button,
 * dismiss icon, the deep link a tap opens and the analytics events it sends.
 */
data class PopupBanner(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("title_color") @Expose val titleColor: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("subtitle_color") @Expose val subtitleColor: String? = null,
    @SerializedName("image_url") @Expose val imageUrl: String? = null,
    @SerializedName("button_text") @Expose val buttonText: String? = null,
    @SerializedName("dismiss_icon") @Expose val dismissIcon: String? = null,
    @SerializedName("bg_color") @Expose val bgColor: String? = null,
    @SerializedName("deeplink") @Expose val deeplink: String? = null,
    @SerializedName("tracking_id") @Expose val trackingId: String? = null,
    @SerializedName("impression_event_name") @Expose val impressionEventName: String? = null,
    @SerializedName("click_event_name") @Expose val clickEventName: String? = null,
)
