package com.application.services.partner.zmfeaturetour.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One step of the product tour: its key (which also names the tab or screen it shows), its place
 * in the tour and its texts. The "finish" step carries the go-online sheet's texts (pageTitle,
 * header, buttonText, subHeader).
 */
data class TourStep(
    @SerializedName("key") @Expose
    val key: String? = null,
    @SerializedName("stepNumber") @Expose
    val stepNumber: Int? = null,
    @SerializedName("stepName") @Expose
    val stepName: String? = null,
    @SerializedName("title") @Expose
    val title: String? = null,
    /** The colour (hex) the title's highlighted part is shown in. */
    @SerializedName("highlightColor") @Expose
    val highlightColor: String? = null,
    @SerializedName("message") @Expose
    val message: String? = null,
    @SerializedName("pageTitle") @Expose
    val pageTitle: String? = null,
    @SerializedName("header") @Expose
    val header: String? = null,
    @SerializedName("buttonText") @Expose
    val buttonText: String? = null,
    @SerializedName("subHeader") @Expose
    val subHeader: String? = null,
    /** The step after this one (its key); none for the last. */
    @SerializedName("nextKey") @Expose
    val nextKey: String? = null,
) {
    /** The step's id, as the tour's screens name it (its key). */
    val stepId: String? get() = key

    /** The order screen's tab (or card state) this step shows (its key). */
    fun getTabId(): String? = key
}
