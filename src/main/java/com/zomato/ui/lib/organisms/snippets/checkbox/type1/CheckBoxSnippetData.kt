/*
 * Holds the parsed state of one checkbox form row: its title and subtitle, checked state, which
 * side the box sits on, the actions for clicks and check changes, and its background, border,
 * spacing and corner values. Gson fills only the fields that carry a serialized name, and the rest
 * come in through the constructor. The view reads the fields through the getters and writes the
 * user's toggles back with setChecked, so a later rebind shows the same state.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ShouldAddOffsetProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import com.zomato.ui.lib.data.textfield.FormFieldData

class CheckBoxSnippetData(
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitle: TextData? = null,
    @Expose @SerializedName("is_checked") private var checked: Boolean? = null,
    @Expose @SerializedName("is_trailing_checkbox") private val trailingCheckbox: Boolean? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("bg_color") val background: ColorData? = null,
    @Expose @SerializedName("click_action") private var clickAction: ActionItemData? = null,
    @Expose @SerializedName("checked_click_action") private var checkedClickAction: ActionItemData? = null,
    @Expose @SerializedName("unchecked_click_action") private var uncheckedClickAction: ActionItemData? = null,
    @Expose @SerializedName("border_data") private val borderData: Border? = null,
    unusedFlag: Boolean? = false,
    private var spacingConfig: SpacingConfig? = null,
    var layoutConfig: LayoutConfigData? = null,
    override var border: Border? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    override val shouldAddOffset: Boolean?
) : BaseTrackingData(), FormFieldData, RecyclerItemData, BackgroundColorProvider, SpacingProvider, BorderProvider,
    CornerRadiusProvider, ShouldAddOffsetProvider {

    /**
     * Read from "snippet_bg_color", a key separate from `background` ("bg_color"); this is the
     * colour exposed through BackgroundColorProvider, while the view tints the checkbox from
     * `background`.
     */
    @Expose
    @SerializedName("snippet_bg_color")
    override var bgColor: ColorData? = null

    fun getClickAction() = clickAction

    /**
     * The checked and unchecked actions are handed to FormFieldInteraction on each toggle, chosen
     * by the new checked value.
     */
    fun getCheckedClickAction() = checkedClickAction

    fun getUncheckedClickAction() = uncheckedClickAction

    /**
     * Called from the view's check listener on every toggle, so the model always holds the latest
     * user choice.
     */
    fun setChecked(c: Boolean?) {
        checked = c
    }

    fun getTitle() = title

    fun getSubtitle() = subtitle

    /**
     * Null when the JSON omits "is_checked"; the view treats null as unchecked because it compares
     * with true.
     */
    fun getChecked() = checked

    /**
     * Only true puts the box on the trailing side; null or false keeps the leading box.
     */
    fun getTrailingCheckbox() = trailingCheckbox

    /**
     * The view uses this "border_data" value to choose its padding and stroke; the
     * constructor-only `border` property is what BorderProvider exposes.
     */
    fun getBorderData() = borderData

    /**
     * The spacing config has no JSON key, so this stays null unless it is passed to the
     * constructor.
     */
    override val spacingConfiguration: SpacingConfig? get() = spacingConfig
}
