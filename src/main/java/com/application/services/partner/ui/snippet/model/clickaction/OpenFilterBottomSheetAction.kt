package com.application.services.partner.ui.snippet.model.clickaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A click that opens a filter sheet, as a filter list of the server names it; its screens hold and
 * pass it on. One category: its title, the request key its options set, whether one option or
 * several may be picked, and the options.
 */
class OpenFilterBottomSheetAction(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("key") @Expose val key: String? = null,
    @SerializedName("selection_type") @Expose val selectionType: String? = null,
    @SerializedName("options") @Expose val options: List<Option>? = null,
) {
    class Option(
        @SerializedName("title") @Expose val title: String? = null,
        @SerializedName("value") @Expose val value: String? = null,
        @SerializedName("is_selected") @Expose val isSelected: Boolean? = null,
    )
}
