/*
 * Looks up tab data by tab id; an implementation may return null.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.data.model.GenericTabData

interface TabDataSource {
    fun getTabData(tabId: String): GenericTabData?
}
