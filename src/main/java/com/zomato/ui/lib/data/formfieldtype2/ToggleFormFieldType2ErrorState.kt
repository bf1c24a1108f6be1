/*
 * Carries a form field error message, parsed from JSON.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * snippetId and inputFieldId together locate the field that errorText belongs to.
 */
data class ToggleFormFieldType2ErrorState(
        @SerializedName("text")
        @Expose
        val errorText: String? = null,
        @SerializedName("snippet_id")
        @Expose
        val snippetId: String? = null,
        @SerializedName("input_field_id")
        @Expose
        val inputFieldId: String? = null
): Serializable
