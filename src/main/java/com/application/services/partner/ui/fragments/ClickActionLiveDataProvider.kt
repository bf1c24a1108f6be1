/*
 * Contract that maps an optional click action to some LiveData, or to null.
 */
package com.application.services.partner.ui.fragments

import androidx.lifecycle.LiveData
import com.application.services.partner.ui.snippet.model.ClickActionData

interface ClickActionLiveDataProvider {
    fun getClickActionLiveData(clickActionData: ClickActionData?): LiveData<*>?
}
