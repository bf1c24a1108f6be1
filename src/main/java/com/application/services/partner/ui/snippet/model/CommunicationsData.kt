/*
 * Holds the communications payload decoded by Gson: an optional top strip banner, an empty-state
 * config, and lists of in-app modals, banners and aerobars. Every field is nullable with a null
 * default, so callers must handle each one being absent.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.data.model.BannerResponse
import com.application.services.partner.data.model.InAppModalData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommunicationsData(@SerializedName(value = "top_strip_banner") @Expose val topStripBanner: ZMStripBanner? = null,
                              @SerializedName(value = "empty_state_config") @Expose val emptyStateConfig: ZMEmptyStateConfig? = null,
                              @SerializedName(value = "modals") @Expose val modals: MutableList<InAppModalData>? = null,
                              @SerializedName(value = "banners") @Expose val banners: MutableList<BannerResponse>? = null,
                              @SerializedName(value = "aerobars") @Expose val aerobars: MutableList<AerobarData>? = null)
