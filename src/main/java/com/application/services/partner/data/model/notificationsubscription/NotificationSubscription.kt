package com.application.services.partner.data.model.notificationsubscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One way the outlet can be told of an event (an order by call, say), with its choices. */
data class NotificationSubscription(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("icon") @Expose val icon: String? = null,
    @SerializedName("count") @Expose val count: String? = null,
    @SerializedName("is_default") @Expose val isDefault: Boolean? = null,
    @SerializedName("enabled") @Expose val enabled: Boolean? = null,
    @SerializedName("options") @Expose val options: List<NotificationSubscriptionOption>? = null,
    @SerializedName("meta") @Expose val meta: NotificationSubscriptionMeta? = null,
) {
    fun isEnabled() = enabled == true
}

data class NotificationSubscriptionOption(
    @SerializedName("label") @Expose val label: String? = null,
    @SerializedName("enabled") @Expose val enabled: Boolean? = null,
)

/** What a subscription the outlet cannot use yet offers instead: a title and a button. */
data class NotificationSubscriptionMeta(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("button_text") @Expose val buttonText: String? = null,
    @SerializedName("deeplink") @Expose val deeplink: String? = null,
)
