/*
 * Builds the JSON body for a support feedback submission, covering ticket, order, support option,
 * feedback text, category, tag and selected option fields. All twelve fields are private, nullable
 * and default to null, so callers pass only the named arguments they need and the rest stay null.
 * Equality, hashing and toString walk the fields in declaration order. A new field has to be added
 * to both equals and hashCode so that equal objects keep hashing alike.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SupportFeedbackRequest(
    @Expose
    @SerializedName("ticket_id")
    private val ticketId: String? = null,
    @Expose
    @SerializedName("ticket_issue")
    private val ticketIssue: String? = null,
    @Expose
    @SerializedName("ticket_subissue")
    private val ticketSubIssue: String? = null,
    @Expose
    @SerializedName("order_id")
    private val orderId: String? = null,
    @Expose
    @SerializedName("support_option")
    private val supportOption: String? = null,
    @Expose
    @SerializedName("support_suboption")
    private val supportSubOption: String? = null,
    @Expose
    @SerializedName("feedback")
    private val feedback: String? = null,
    @Expose
    @SerializedName("description")
    private val description: String? = null,
    @Expose
    @SerializedName("category_id")
    private val categoryId: String? = null,
    @Expose
    @SerializedName("tags")
    private val selectedTags: List<Int>? = null,
    @Expose
    @SerializedName("selected_option_ids")
    private val selectedOptionIds: List<String?>? = null,
    @Expose
    @SerializedName("redressal_type")
    private val redressalType: String? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportFeedbackRequest) return false

        if (ticketId != other.ticketId) return false
        if (ticketIssue != other.ticketIssue) return false
        if (ticketSubIssue != other.ticketSubIssue) return false
        if (orderId != other.orderId) return false
        if (supportOption != other.supportOption) return false
        if (supportSubOption != other.supportSubOption) return false
        if (feedback != other.feedback) return false
        if (description != other.description) return false
        if (categoryId != other.categoryId) return false
        // Lists compare element by element in order, so tags [1, 2] and [2, 1] are unequal.
        if (selectedTags != other.selectedTags) return false
        // selectedOptionIds may hold null elements, and list equality treats two nulls at the same
        // position as equal.
        if (selectedOptionIds != other.selectedOptionIds) return false
        if (redressalType != other.redressalType) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 before adding the next field, with null
        // counting as 0. With only redressalType set, the result is just redressalType's hash,
        // since every earlier term stays 0.
        var result = ticketId?.hashCode() ?: 0
        result = 31 * result + (ticketIssue?.hashCode() ?: 0)
        result = 31 * result + (ticketSubIssue?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (supportOption?.hashCode() ?: 0)
        result = 31 * result + (supportSubOption?.hashCode() ?: 0)
        result = 31 * result + (feedback?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        // List hashCode also follows element order, so reordered tags generally hash differently.
        result = 31 * result + (selectedTags?.hashCode() ?: 0)
        result = 31 * result + (selectedOptionIds?.hashCode() ?: 0)
        result = 31 * result + (redressalType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SupportFeedbackRequest(" +
                "ticketId=$ticketId, " +
                "ticketIssue=$ticketIssue, " +
                "ticketSubIssue=$ticketSubIssue, " +
                "orderId=$orderId, " +
                "supportOption=$supportOption, " +
                "supportSubOption=$supportSubOption, " +
                "feedback=$feedback, " +
                "description=$description, " +
                "categoryId=$categoryId, " +
                "selectedTags=$selectedTags, " +
                "selectedOptionIds=$selectedOptionIds, " +
                "redressalType=$redressalType" +
                ")"
    }
}
