/*
 * Holds the Gson-mapped settings of a text input form element: placeholder, identity, length
 * bounds and whether to show a character count. Every field defaults to null except
 * isFormElementNecessary, which defaults to true; the class is a BaseSnippetConfig and is
 * Parcelable via @Parcelize.
 */
package com.application.services.partner.ui.snippet.model.formelements

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextInputConfig(
    @SerializedName("placeholder_text")
    @Expose
    val placeholderText: ZMTextConfig? = null,

    @SerializedName("identity")
    @Expose
    val identity: IdentityConfig? = null,

    @SerializedName("min_length")
    @Expose
    val minLength: Int? = null,

    @SerializedName("max_length")
    @Expose
    val maxLength: Int? = null,

    @SerializedName("should_show_character_count")
    @Expose
    val shouldShowCharacterCount: Boolean? = null,

    @SerializedName("is_form_element_necessary")
    @Expose
    val isFormElementNecessary: Boolean? = true
) : BaseSnippetConfig(), Parcelable
