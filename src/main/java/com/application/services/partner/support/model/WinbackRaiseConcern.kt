/*
 * Represents a raise-concern page decoded from JSON: an optional page title, a list of
 * RaiseConcernOption entries, a primary button config and ticket parameters. Equality and hashing
 * combine all four fields, and options is compared as a list, so two pages are equal only when
 * their options match element by element in the same order.
 */
package com.application.services.partner.support.model

import com.application.services.partner.support.model.responses.TicketParams
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WinbackRaiseConcern(
    @Expose @SerializedName("page_title")
    private val pageTitle: String?,
    @Expose @SerializedName("options")
    val options: List<RaiseConcernOption>,
    @Expose @SerializedName("primary_button")
    val primaryButton: ZMButtonConfig?,
    @Expose @SerializedName("ticket_params")
    val ticketParams: TicketParams?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WinbackRaiseConcern) return false

        if (pageTitle != other.pageTitle) return false
        // List equality calls RaiseConcernOption.equals on each pair of entries at the same
        // position.
        if (options != other.options) return false
        if (primaryButton != other.primaryButton) return false
        if (ticketParams != other.ticketParams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageTitle?.hashCode() ?: 0
        // options is declared non-null, so it is hashed without the null fallback that the other
        // three fields use.
        result = 31 * result + options.hashCode()
        result = 31 * result + (primaryButton?.hashCode() ?: 0)
        result = 31 * result + (ticketParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WinbackRaiseConcern(" +
                "pageTitle=$pageTitle, " +
                "options=$options, " +
                "primaryButton=$primaryButton, " +
                "ticketParams=$ticketParams" +
                ")"
    }
}
