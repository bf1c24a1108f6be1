/*
 * Describes an offline-slots block (title text config, slot list, background) read from JSON by
 * Gson.
 */
package com.application.services.partner.data.model

import android.os.Parcelable

import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfflineSlotDetails(
    @SerializedName("title") @Expose val title: ZMTextConfig?,
    @SerializedName("slots") @Expose val slots: List<Slot?>?,
    @SerializedName("background")@Expose val background: ZMBgConfig?
) : Parcelable
