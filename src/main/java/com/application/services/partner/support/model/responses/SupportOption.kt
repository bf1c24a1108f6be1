package com.application.services.partner.support.model.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.parcelize.Parcelize

/** One node of the help tree: its title, its kind ("default", "raise_ticket", ...) and the options under it. */
@Parcelize
class SupportOption(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("sub_options") val subOptions: List<SupportOption>? = null,
    @Expose @SerializedName("meta") val meta: SupportOptionMeta? = null,
) : Parcelable

/** What an option's page asks for: its kind of form (e.g. "file_upload") and the labels it shows. */
@Parcelize
class SupportOptionMeta(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("texts") val texts: List<TextData>? = null,
) : Parcelable
