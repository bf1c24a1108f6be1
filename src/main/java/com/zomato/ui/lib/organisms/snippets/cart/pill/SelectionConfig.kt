/*
 * Styling for one selection state of a pill: an optional background colour, border and icon, each
 * read by Gson from its key and left null when the key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border

import java.io.Serializable

data class SelectionConfig(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("border")
    @Expose
    val border: Border? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
) : Serializable
