/*
 * Gson-mapped toggle button model built on ButtonData. It holds selected and enabled flags, thumb
 * and background colours for each state, an optional BookmarkConfig, State styling for the
 * selected and unselected looks, and an animation. Value equality and hashing cover every
 * constructor property, including uniqueId. uniqueId has no Gson annotations and defaults to a
 * fresh random UUID per constructed instance, so two instances with otherwise identical fields
 * compare unequal unless the same uniqueId is passed in.
 */
package com.zomato.ui.lib.data.button

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable
import java.util.UUID

/**
 * isSelected, enabled, toggleType, id and animationData are var and can be changed after parsing.
 * Changing any of them changes both equals and hashCode.
 */
class ToggleButtonData(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_selected")
    var isSelected: Boolean = false,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_enabled")
    var enabled: Boolean = true,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("toggle_button_type")
    var toggleType: String? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("tracking_source")
    val trackingSource: String? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    var id: String? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("selected_thumb_color")
    val selectedThumbColor: ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("unselected_thumb_color")
    val unselectedThumbColor: ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("selected_bg_color")
    val selectedBgColor: ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("unselected_bg_color")
    val unselectedBgColor: ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bookmark_config")
    val bookmarkConfig: BookmarkConfig? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("selected_state")
    val selectedState: State? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("unselected_state")
    val unselectedState: State? = null,
    val uniqueId: String = UUID.randomUUID().toString(),

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("animation")
    var animationData: AnimationData? = null

) : ButtonData(), Serializable {
    // Compares only the properties declared here, not any state inherited from ButtonData. Because
    // uniqueId is included, a copy counts as equal only if it reuses the same uniqueId.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleButtonData) return false

        if (isSelected != other.isSelected) return false
        if (enabled != other.enabled) return false
        if (toggleType != other.toggleType) return false
        if (trackingSource != other.trackingSource) return false
        if (id != other.id) return false
        if (selectedThumbColor != other.selectedThumbColor) return false
        if (unselectedThumbColor != other.unselectedThumbColor) return false
        if (selectedBgColor != other.selectedBgColor) return false
        if (unselectedBgColor != other.unselectedBgColor) return false
        if (bookmarkConfig != other.bookmarkConfig) return false
        if (selectedState != other.selectedState) return false
        if (unselectedState != other.unselectedState) return false
        if (uniqueId != other.uniqueId) return false
        if (animationData != other.animationData) return false

        return true
    }

    // Booleans contribute 1231 for true and 1237 for false, the same values as Boolean.hashCode.
    // For example, isSelected=false and enabled=true give 31·1237+1231 = 39578 before the
    // remaining fields are folded in with the 31 multiplier, where each null counts as 0.
    override fun hashCode(): Int {
        var result = if (isSelected) 1231 else 1237
        result = 31 * result + if (enabled) 1231 else 1237
        result = 31 * result + (toggleType?.hashCode() ?: 0)
        result = 31 * result + (trackingSource?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (selectedThumbColor?.hashCode() ?: 0)
        result = 31 * result + (unselectedThumbColor?.hashCode() ?: 0)
        result = 31 * result + (selectedBgColor?.hashCode() ?: 0)
        result = 31 * result + (unselectedBgColor?.hashCode() ?: 0)
        result = 31 * result + (bookmarkConfig?.hashCode() ?: 0)
        result = 31 * result + (selectedState?.hashCode() ?: 0)
        result = 31 * result + (unselectedState?.hashCode() ?: 0)
        // uniqueId is non-null, so no null fallback is needed here.
        result = 31 * result + uniqueId.hashCode()
        result = 31 * result + (animationData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels differ from the property names: enabled prints as isEnabled and
        // trackingSource as source.
        return "ToggleButtonData(isSelected=$isSelected, isEnabled=$enabled, toggleType=$toggleType, source=$trackingSource, id=$id, selectedThumbColor=$selectedThumbColor, unselectedThumbColor=$unselectedThumbColor, selectedBgColor=$selectedBgColor, unselectedBgColor=$unselectedBgColor, bookmarkConfig=$bookmarkConfig, selectedState=$selectedState, unselectedState=$unselectedState, uniqueId=$uniqueId, animationData=$animationData)"
    }

    // Empty companion, which lets extension functions be declared on ToggleButtonData.Companion.
    companion object
}
