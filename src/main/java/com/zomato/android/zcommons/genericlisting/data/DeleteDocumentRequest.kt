/*
 * Request body for deleteDocument, in which Gson writes documentId under the JSON key document_id.
 */
package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteDocumentRequest(
        @field:Expose
        @SerializedName("document_id")
        val documentId: String?
)
