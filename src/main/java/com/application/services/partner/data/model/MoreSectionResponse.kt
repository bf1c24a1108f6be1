/*
 * Top-level reply with generic snippets from the results key and MoreSection groups from the
 * sections key. Both default to null, so a reply lacking either key leaves that list null.
 */
package com.application.services.partner.data.model

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MoreSectionResponse (
        @SerializedName("results")
        @Expose
        val snippets: List<GenericSnippetData>?=null,
        @SerializedName("sections")
        @Expose
        val sections: List<MoreSection>?=null
        )
