package com.application.services.partner.ui.snippet.model.formelements

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One option of a single selector: its text, identity, whether it is picked and the selector it opens when picked. */
@Parcelize
class FormElementHorizontalSingleSelectorType1ItemConfig(
    @SerializedName("title") @Expose val title: ZMTextConfig? = null,
    @SerializedName("identity") @Expose val identity: IdentityConfig? = null,
    @SerializedName("is_selected") @Expose val isSelected: Boolean = false,
    @SerializedName("child_selector") @Expose val childSelector: FormElementHorizontalSingleSelectorType1PrimarySelectorConfig? = null
) : Parcelable
