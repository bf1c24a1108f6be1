/*
 * A title and a slot text, each held as a ZMTextConfig and read from JSON.
 */
package com.application.services.partner.data.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Slot (
    @SerializedName("title") @Expose val title: ZMTextConfig?,
    @SerializedName("slot") @Expose val slot: ZMTextConfig?
): Parcelable
