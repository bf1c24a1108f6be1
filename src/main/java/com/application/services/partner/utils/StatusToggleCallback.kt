/*
 * Result callback for a status toggle: the parsed response or the failure.
 */
package com.application.services.partner.utils

import com.application.services.partner.data.model.login.ResStatusToggleResponse

interface StatusToggleCallback {
    fun onSuccess(response: ResStatusToggleResponse)
    fun onFailure(error: Throwable)
}
