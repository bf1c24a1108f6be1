package com.elsavo.app.v2.popup

import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPDialogFragment
import com.elsavo.app.v2.exotel.ExotelViewModel
import com.google.gson.annotations.SerializedName

/** The popup that tells the outlet of an amount due; its close button dismisses it, its call button calls through [exotelViewModel]. */
class HPDueAmountPopup : BaseHPDialogFragment() {

    /** Places the masked call the popup's button asks for. */
    val exotelViewModel: ExotelViewModel by lazy { ViewModelProvider(this)[ExotelViewModel::class.java] }

    /** What the popup shows: its button ([cta]). */
    data class HPDueAmountPopupInfo(
        @SerializedName("Cta") val cta: CTA? = null,
    )
}
