package com.application.services.partner.offer.model.snippet

import com.application.services.uikit.utils.InputSelectionItem
import com.google.gson.annotations.SerializedName

/**
 * An offer's construct (e.g. "Flat 20% off"): its title and the options the merchant picks one of. The options are the
 * kit's selection items, which Gson can't read (each redeclares its base's fields), so a page fills them, not the JSON.
 */
data class OfferConstructData(
    @SerializedName("title") val title: String? = null,
    @Transient val radioOptions: List<InputSelectionItem.RadioSelectionItem>? = null,
)

/** The customer segment an offer is for, picked as one of its radio options. */
data class OfferSegmentInputData(
    @SerializedName("title") val title: String? = null,
    @Transient val radioOptions: List<InputSelectionItem.RadioSelectionItem>? = null,
)
