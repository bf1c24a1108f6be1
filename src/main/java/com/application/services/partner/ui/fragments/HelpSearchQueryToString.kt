/*
 * Maps a help search query to its name. A null query or a null name gives "null".
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.data.model.HelpSearchQuery

object HelpSearchQueryToString : (HelpSearchQuery?) -> String {
    override fun invoke(query: HelpSearchQuery?): String {
        return query?.name.toString()
    }
}
