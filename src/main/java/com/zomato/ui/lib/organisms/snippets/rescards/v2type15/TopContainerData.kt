/*
 * Holds the top section of a restaurant card as Gson reads it from JSON: the keys title, subtitle1
 * and subtitle2 fill the three text properties that ClickActionProvider2 declares, beside a
 * background gradient and a separator. All fields default to null, so a missing key leaves its
 * property null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

data class TopContainerData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData2? = null,
    @Expose
    @SerializedName("bg_gradient")
    private val bgGradient: GradientColorData? = null,
    @Expose
    @SerializedName("separator")
    private val separator: SnippetConfigSeparator? = null,
) : Serializable, ClickActionProvider2
