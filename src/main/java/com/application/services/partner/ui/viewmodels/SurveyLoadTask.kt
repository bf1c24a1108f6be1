package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.survey.SurveyResponse
import java.io.IOException

/**
 * The survey load run by the sheet's liveData block: emits loading, then the survey or the
 * error, and tells the view model's state view which of them to show.
 */
class SurveyLoadTask(
    private val viewModel: SurveyViewModel,
    private val surveyId: String?,
    private val source: String?,
) : suspend (LiveDataScope<Resource<SurveyResponse>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<SurveyResponse>>) {
        viewModel.liveEvent.value = 5
        scope.emit(Resource.loading())
        val result = viewModel.repo.fetchSurveyDetails(surveyId)
        result.onSuccess {
            viewModel.liveEvent.value = null
            scope.emit(Resource.success(it))
        }.onFailure {
            viewModel.liveEvent.value = if (it is IOException) 1 else 2
            scope.emit(Resource.error(it.message))
        }
    }
}
