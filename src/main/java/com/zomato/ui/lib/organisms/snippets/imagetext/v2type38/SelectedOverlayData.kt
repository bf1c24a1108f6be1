/*
 * Holds how a selected item's overlay looks, as parsed by Gson from JSON; every part is nullable
 * with a null default, so any key may be missing, and it is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The JSON key color fills background, which is distinct from bg_color in bgColor.
 */
data class SelectedOverlayData (
    @SerializedName("icon") @Expose val icon : IconData? = null,
    @SerializedName("color") @Expose val background: ColorData? = null,
    @SerializedName("title") @Expose val title : TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("gradient") @Expose val gradient: GradientColorData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,

) : Serializable
