/*
 * Holds the content of a text snippet: a title, two subtitles, colors, radii, a highlight and
 * identity data. Gson fills it from the JSON keys named in each @SerializedName. Callers then read
 * it through the getters and through the properties it overrides for the spacing, identification,
 * corner radius, background color and border provider interfaces.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import java.io.Serializable

data class TextSnippetType1Data(
    @Expose
    @SerializedName("title") private val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle1") private val subtitle1Data: TextData2? = null,
    @Expose
    @SerializedName("subtitle2") private val subtitle2Data: TextData2? = null,
    @Expose
    @SerializedName(value = "bg_color", alternate = ["container_bg_color"])
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color") private val borderColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfig2? = null,
    @Expose
    @SerializedName("id") override val id: String? = null,
    @Expose
    @SerializedName("hash") private val comparisonHash: String? = null,
    @Expose
    @SerializedName("identity") override var identificationData: IdentificationData? = null,
    @Expose
    @SerializedName("corner_radius") private var cornerRadius: Int? = null,
    @Expose
    @SerializedName("should_use_decoration") private var shouldUseDecoration: Boolean? = null,
    @Expose
    @SerializedName("highlight") private var highlightData: SnippetHighlightData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val shouldIncludeInSnapshot: Boolean? = null,
    override var border: Border? = null
) : Serializable, SpacingProvider, ClickActionProvider, IconTagProvider, IdentificationDataProvider,
    CornerRadiusProvider, BgColorProvider, BorderProvider {

    /**
     * titleData is private, so this getter is the only outside read of the title, and it is null
     * when the JSON had no title key.
     */
    fun getTitleData(): TextData2? {
        return titleData
    }

    fun getSubtitle1Data(): TextData2? {
        return subtitle1Data
    }

    /**
     * Returns the raw hash string exactly as parsed, or null when absent, so any comparison using
     * it must handle null.
     */
    fun getComparisonHash() = comparisonHash
}
