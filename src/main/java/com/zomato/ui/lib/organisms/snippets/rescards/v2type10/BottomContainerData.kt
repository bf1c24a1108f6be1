/*
 * Holds a card's bottom strip, read from JSON keys "title" and "bg_gradient"; either stays null
 * when its key is absent or null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class BottomContainerData(
    @SerializedName("title") @Expose val title: TextData2? = null,
    @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null
) : Serializable
