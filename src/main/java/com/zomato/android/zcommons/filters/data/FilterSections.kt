/*
 * Gson-mapped model for one section of filters, holding a title, a background color, a list of
 * filter items and a section id. Each value is read from its JSON key and may be null. The section
 * id also serves as the IconTagProvider id.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class FilterSections(
        @SerializedName("title")
        @Expose
        val title: TextData2?,

        @SerializedName("bg_color")
        @Expose
        val sectionColor: ColorData?,

        @SerializedName("filters")
        @Expose
        val filterItemList: List<FilterObject.FilterItem>?,

        @SerializedName("section_id")
        @Expose
        override val id: String?
) : Serializable, IconTagProvider {
    /**
     * Prints all four constructor properties in order, and each nested value uses its own
     * toString.
     */
    override fun toString(): String {
        return "FilterSections(title=$title, sectionColor=$sectionColor, filterItemList=$filterItemList, id=$id)"
    }
}
