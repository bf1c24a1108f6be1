/*
 * Describes a selector-style form element: placeholder and selected value texts, title, border,
 * info text, right icon, footer, click action, identity, item config and a necessity flag. Gson
 * fills it from the JSON keys in SerializedName, and Android passes it between components as a
 * Parcelable. writeToParcel writes all eleven properties in constructor order, and
 * CREATOR.createFromParcel reads them back positionally into the constructor, so the write order,
 * read order and parameter order must stay identical. Each object is delegated to its own
 * writeToParcel and CREATOR behind a 0 or 1 presence flag, and the nullable Boolean uses the same
 * flag scheme.
 */
package com.application.services.partner.ui.snippet.model.formelements

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.model.BorderConfig
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.SnippetItemConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * snippetItemConfig sits fifth in the list without a default, so callers using positional
 * arguments must supply the first five values. isFormElementNecessary defaults to true only when a
 * Kotlin caller omits it; an explicit null stays null.
 */
data class FormElementSelectorActionType1ItemConfig(

    @SerializedName("placeholder_text") @Expose val placeholderText: ZMTextConfig? = null,
    @SerializedName("selected_value_text") @Expose val selectedValueText: ZMTextConfig? = null,
    @SerializedName("identity") @Expose val identity: IdentityConfig? = null,
    @SerializedName("click_action") @Expose val clickAction: ClickActionData? = null,
    @SerializedName("config") @Expose val snippetItemConfig: SnippetItemConfig?,
    @SerializedName("title") @Expose val title: ZMTextConfig? = null,
    @SerializedName("selector_border_config") @Expose val selectorBorderConfig: BorderConfig? = null,
    @SerializedName("selector_info_text") @Expose val selectorInfoText: ZMTextConfig? = null,
    @SerializedName("selector_right_icon") @Expose val selectorRightIcon: IconConfig? = null,
    @SerializedName("footer_text") @Expose val footerText: ZMTextConfig? = null,
    @SerializedName("is_form_element_necessary") @Expose val isFormElementNecessary: Boolean? = true,

) : BaseSnippetConfig(), Parcelable
{
    // Each nullable value is written as a presence flag followed by its own parcel data
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        if (placeholderText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            placeholderText.writeToParcel(parcel, flags)
        }
        if (selectedValueText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedValueText.writeToParcel(parcel, flags)
        }
        if (identity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            identity.writeToParcel(parcel, flags)
        }
        if (clickAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clickAction.writeToParcel(parcel, flags)
        }
        if (snippetItemConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            snippetItemConfig.writeToParcel(parcel, flags)
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (selectorBorderConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectorBorderConfig.writeToParcel(parcel, flags)
        }
        if (selectorInfoText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectorInfoText.writeToParcel(parcel, flags)
        }
        if (selectorRightIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectorRightIcon.writeToParcel(parcel, flags)
        }
        if (footerText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footerText.writeToParcel(parcel, flags)
        }
        // The nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and
        // false writes 1 then 0, which keeps null distinct from false after the round trip.
        if (isFormElementNecessary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFormElementNecessary) 1 else 0)
        }
    }

    // Returns 0, declaring no special contents such as file descriptors for this parcelable.
    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormElementSelectorActionType1ItemConfig>
    {
        override fun createFromParcel(parcel: Parcel): FormElementSelectorActionType1ItemConfig
        {
            // Arguments are positional and evaluated left to right, so the first ZMTextConfig read
            // fills placeholderText and the second fills selectedValueText. Swapping two writes of
            // the same type would silently swap the values rather than fail. A null necessity flag
            // read here is passed through as null, not replaced by the true default, because the
            // argument is given explicitly.
            return FormElementSelectorActionType1ItemConfig(
                if (parcel.readInt() == 0) null else ZMTextConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ZMTextConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IdentityConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SnippetItemConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ZMTextConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BorderConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ZMTextConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IconConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ZMTextConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<FormElementSelectorActionType1ItemConfig?>
        {
            return arrayOfNulls(size)
        }
    }

    // Lists every property in declaration order, the same order used in the parcel.
    override fun toString(): String
    {
        return "FormElementSelectorActionType1ItemConfig(placeholderText=$placeholderText, " +
                "selectedValueText=$selectedValueText, identity=$identity, clickAction=$clickAction, " +
                "snippetItemConfig=$snippetItemConfig, title=$title, " +
                "selectorBorderConfig=$selectorBorderConfig, selectorInfoText=$selectorInfoText, " +
                "selectorRightIcon=$selectorRightIcon, footerText=$footerText, isFormElementNecessary=$isFormElementNecessary" +
                ")"
    }

}
