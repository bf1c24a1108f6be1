/*
 * Gson fills per-tab visibility flags, such as menu, inventory, orders and support, from
 * snake_case JSON keys.
 */
package com.application.services.partner.data.model.firebaseentrypoints

import com.google.gson.annotations.SerializedName

/**
 * All ten flags default to true, which gives Kotlin a no-argument constructor for Gson to use, so
 * a payload that omits a key keeps that tab visible rather than hiding it.
 */
data class TabEntryPointsFlags(
    @SerializedName("should_show_offers_home") val shouldShowOffersHome: Boolean = true,
    @SerializedName("should_show_menu") val shouldShowMenu:Boolean = true,
    @SerializedName("should_show_inventory") val shouldShowInventory:Boolean = true,
    @SerializedName("should_show_elsavo") val shouldShowElsaVo:Boolean = true,
    @SerializedName("should_show_orders_tab") val shouldShowOrdersTab:Boolean = true,
    @SerializedName("should_show_order_history_tab") val shouldShowOrderHistoryTab:Boolean = true,
    @SerializedName("should_show_customer_issues_tab") val shouldShowCustomerIssuesTab:Boolean = true,
    @SerializedName("should_show_support_tab") val shouldShowSupportTab:Boolean = true,
    @SerializedName("should_show_feedback_tab") val shouldShowFeedbackTab:Boolean = true,
    @SerializedName("should_show_growth_centre_tab") val shouldShowGrowthCentreTab:Boolean = true
)
