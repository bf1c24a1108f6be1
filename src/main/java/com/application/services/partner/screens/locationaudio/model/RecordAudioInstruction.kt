/*
 * Server config of the rider-audio sheet, read by Gson from a voice note answer's
 * config.instruction and parcelable so it can go into a Bundle. Every field is optional.
 * max_duration and min_duration are seconds, like RecordAudioViewModel's maxDurationSeconds and
 * minDurationSeconds.
 */
package com.application.services.partner.screens.locationaudio.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** What the rider-audio sheet shows and allows: its texts, artwork, record button and length limits in seconds. */
@Parcelize
data class RecordAudioInstruction(
    @Expose @SerializedName("title") val titleText: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("instruction_text") val instructionText: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("record_button") val recordButton: RecordButtonData? = null,
    @Expose @SerializedName("max_duration") val maxDuration: Int? = null,
    @Expose @SerializedName("min_duration") val minDuration: Int? = null
) : Parcelable

/**
 * The record button's label and icon name; RecordAudioViewModel.buildLabel turns an icon name into
 * the icon font's glyph.
 */
@Parcelize
data class RecordButtonData(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("icon_name") val iconName: String? = null
) : Parcelable
