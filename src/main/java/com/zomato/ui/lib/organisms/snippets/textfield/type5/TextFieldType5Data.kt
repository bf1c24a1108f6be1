/*
 * Holds the header title, subtitle and text field settings for one form text-field row, with
 * equality and hashing built from those three and id. Only id carries no serialization
 * annotations.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData

class TextFieldType5Data(
    @SerializedName("header_title")
    @Expose
    val title: TextData? = null,
    @SerializedName("header_subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("text_field_data")
    @Expose
    val textFieldData: TextFieldData? = null,
    override var id: String? = null
) : BaseSnippetData(), SpanLayoutHolder, RecyclerItemData, FormFieldData {

    /**
     * Two instances are equal only when all four properties are equal. Two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldType5Data) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (textFieldData != other.textFieldData) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Each null property adds 0, so an instance with only id set hashes to id's own hash: 0 → 31·0
     * → 31·0 → 31·0 + h = h.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (textFieldData?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextFieldType5Data(title=$title, subtitle=$subtitle, textFieldData=$textFieldData, id=$id)"
    }
}
