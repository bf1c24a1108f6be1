package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.data.repos.TabbedActivityRepo

/**
 * Loads the survey a notification points at. liveEvent carries the state the sheet's
 * NoContentView shows: 5 loading, 1 no network, 2 error, null once the survey is in.
 */
class SurveyViewModel(val repo: TabbedActivityRepo) : ViewModel() {
    val liveEvent = MutableLiveData<Int?>()
}
