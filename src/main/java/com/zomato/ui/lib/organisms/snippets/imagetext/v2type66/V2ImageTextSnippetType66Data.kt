/*
 * Holds the content and styling of one image-and-text snippet, read from JSON by Gson through the
 * @SerializedName keys and rendered by V2ImageTextType66Snippet.setData. The properties marked
 * @Expose map to JSON keys. layoutConfigData, shouldAddImageTopPadding,
 * bottomSeparatorLayoutConfigData and spacingConfiguration carry no annotation, so when Gson is
 * set to honour @Expose they come only from the constructor or their defaults. The class is a
 * plain class, not a data class, so equals, hashCode and toString are written out by hand over the
 * same fifteen constructor properties. Several properties are vars and can be changed after
 * parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * The overrides id, titleData, subtitleData, imageData, bgColor and spacingConfiguration fill
 * members declared by BaseSnippetData or by the interfaces BgColorProvider, BgColorProvider2,
 * IconTagProvider, RecyclerItemData, SpanLayoutHolder and SpacingProvider. The id key also accepts
 * "identifier" as an alternate JSON name, so either spelling fills it.
 */
class V2ImageTextSnippetType66Data(
    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    override val id: String? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("right_button")
    var rightButton: ButtonData? = null,

    @Expose
    @SerializedName("right_title")
    var rightTitle: TextData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("tags")
    val tags: List<TagData>? = null,

    @Expose
    @SerializedName("should_remove_end_padding")
    private val shouldRemoveEndPadding: Boolean? = null,

    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val shouldAddImageTopPadding: Boolean? = null,
    val bottomSeparatorLayoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val spacingConfiguration: SpacingConfigurationData? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Float? = null
) : BaseSnippetData(),
    BgColorProvider2,
    IconTagProvider,
    RecyclerItemData,
    BgColorProvider,
    SpanLayoutHolder,
    SpacingProvider {

    /**
     * Two instances are equal only when all fifteen constructor properties match by their own
     * equals. The parent's equals is never called, so nothing inherited takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetType66Data) return false

        // Checks stop at the first property that differs. Kotlin's != is null-safe, so two nulls
        // count as a match.
        if (id != other.id) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (rightButton != other.rightButton) return false
        if (rightTitle != other.rightTitle) return false
        if (imageData != other.imageData) return false
        if (bgColor != other.bgColor) return false
        if (bottomSeparator != other.bottomSeparator) return false
        // List equality holds only when both lists have the same size and the same elements in the
        // same order.
        if (tags != other.tags) return false
        if (shouldRemoveEndPadding != other.shouldRemoveEndPadding) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (shouldAddImageTopPadding != other.shouldAddImageTopPadding) return false
        if (bottomSeparatorLayoutConfigData != other.bottomSeparatorLayoutConfigData) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (cornerRadius != other.cornerRadius) return false

        return true
    }

    /**
     * Folds the same properties as equals, in the same order: each step multiplies the running
     * value by 31 and adds the property's hash, and a null counts as 0, so equal objects hash
     * alike. For example, with id and titleData both null the value is still 31*0+0 = 0 after the
     * second step. rightButton, rightTitle, bgColor and cornerRadius are vars, so changing one
     * changes the hash; an instance must not be changed while it is a key in a hashed collection.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (shouldRemoveEndPadding?.hashCode() ?: 0)
        // layoutConfigData and bottomSeparatorLayoutConfigData are non-null with defaults, so they
        // need no null fallback.
        result = 31 * result + layoutConfigData.hashCode()
        result = 31 * result + (shouldAddImageTopPadding?.hashCode() ?: 0)
        result = 31 * result + bottomSeparatorLayoutConfigData.hashCode()
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every constructor property in declaration order, including the private
     * shouldRemoveEndPadding; nested values use their own toString.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetType66Data(" +
                "id=$id, " +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "rightButton=$rightButton, " +
                "rightTitle=$rightTitle, " +
                "imageData=$imageData, " +
                "bgColor=$bgColor, " +
                "bottomSeparator=$bottomSeparator, " +
                "tags=$tags, " +
                "shouldRemoveEndPadding=$shouldRemoveEndPadding, " +
                "layoutConfigData=$layoutConfigData, " +
                "shouldAddImageTopPadding=$shouldAddImageTopPadding, " +
                "bottomSeparatorLayoutConfigData=$bottomSeparatorLayoutConfigData, " +
                "spacingConfiguration=$spacingConfiguration, " +
                "cornerRadius=$cornerRadius)"
    }
}
