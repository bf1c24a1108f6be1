/*
 * Holds an icon described in JSON and filled by Gson: its code, size, colours, click actions, tag,
 * border and accessibility text. Views read the icon code through code or getTrimmedCode, which
 * pass the raw _code to ViewUtils2.trimCode. Secondary actions are read through the
 * ActionItemsProvider getter.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.ActionItemsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescriptionProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

open class IconData @JvmOverloads constructor(
    @Expose @SerializedName("code") var _code: String? = null,
    @Expose @SerializedName("size") var size: Int? = null,
    @Expose @SerializedName("count") val count: Int? = null,
    @Expose @SerializedName("color") var color: ColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tag") private val tagData: TagData? = null,
    @Expose @SerializedName("accessibility_text") final override val contentDescription: AccessibilityVoiceOverData? = null,
    @Expose @SerializedName("border") val border: Border? = null,
    @Expose @SerializedName("font_size") var fontSize: String? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("secondary_click_actions") private val secondaryClickActions: List<ActionItemData>? = null,
    final override val id: String? = null
) : BaseTrackingData(), Serializable, ContentDescriptionProvider, ActionItemsProvider, IconTagProvider {

    /**
     * Returns only the secondary actions, not clickAction. The list is passed on as it is, so it
     * is null when the JSON has no secondary_click_actions.
     */
    final override fun getActionItems(): List<ActionItemData>? {
        return secondaryClickActions
    }

    /**
     * Recomputed on every call from the mutable _code, so a later change to _code shows up in code
     * at once.
     */
    fun getTrimmedCode(): String? {
        return ViewUtils2.trimCode(_code)
    }

    /** The code as views read it: trimmed. */
    val code: String? get() = getTrimmedCode()
}
