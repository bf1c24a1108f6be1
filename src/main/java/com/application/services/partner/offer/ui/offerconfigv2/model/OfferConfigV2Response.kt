/*
 * Gson fills the form's JSON keys "results", "header", "title" and "buttons" into private
 * constructor properties, and the four accessor functions hand them out read-only. Each one
 * defaults to null, so a key missing from the response makes its accessor return null. @Expose
 * only has an effect when Gson is built to skip fields without it.
 */
package com.application.services.partner.offer.ui.offerconfigv2.model

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.screens.generic.model.GenericSnippetHeader
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The offer config form: its snippets (the inputs), header, title and buttons. */
class OfferConfigV2Response(
    @Expose @SerializedName("results") private val snippets: List<GenericSnippetData?>? = null,
    @Expose @SerializedName("header") private val header: GenericSnippetHeader? = null,
    @Expose @SerializedName("title") private val titleText: String? = null,
    @Expose @SerializedName("buttons") private val buttons: List<ZMButtonConfig?>? = null,
) {
    /**
     * The list and each of its entries can be null, so callers must skip null snippets.
     */
    fun snippets(): List<GenericSnippetData?>? = snippets
    fun header(): GenericSnippetHeader? = header
    fun titleText(): String? = titleText
    fun buttons(): List<ZMButtonConfig?>? = buttons
}
