/*
 * Gson fills these visibility flags for miscellaneous entry points from snake_case JSON keys.
 */
package com.application.services.partner.data.model.firebaseentrypoints

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to true, so a key absent from the JSON leaves that entry point shown;
 * shouldShowManageStaff reads the key should_show_contact_details.
 */
data class MiscEntryPointsFlags(
    @SerializedName("should_show_payouts") val shouldShowPayouts:Boolean = true,
    @SerializedName("should_show_invoices") val shouldShowInvoices:Boolean = true,
    @SerializedName("should_show_taxes") val shouldShowTaxes:Boolean = true,
    @SerializedName("should_show_help_centre") val shouldShowHelpCentre:Boolean = true,
    @SerializedName("should_show_share_feedback") val shouldShowShareFeedback:Boolean = true,
    @SerializedName("should_show_orders_history") val shouldShowOrdersHistory:Boolean = true,
    @SerializedName("should_show_outlet_info") val shouldShowOutletInfo:Boolean = true,
    @SerializedName("should_show_contact_details") val shouldShowManageStaff:Boolean = true
)
