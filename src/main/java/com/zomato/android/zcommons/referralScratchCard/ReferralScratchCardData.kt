package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The scratch card page: its header ([headerData], or only an [image]), the snippets under it (a sticky band among
 * them), the bottom [button] and the page's background colour.
 */
class ReferralScratchCardData(
    @Expose @SerializedName("header_data") val headerData: HeaderData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("snippets") val snippets: List<SnippetResponseData>? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
) : Serializable
