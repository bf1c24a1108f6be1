package com.application.services.partner.ui.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.NpsData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.repos.TabbedActivityRepo
import com.application.services.partner.ui.viewrenderers.NpsQuestionRvData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.launch

/**
 * The NPS page: loads the survey's questions and sends each answer on its own. Once every question is answered,
 * [finished] gets the highest score given.
 */
class NpsViewModel(private val repo: TabbedActivityRepo) : ViewModel() {
    val npsData = MutableLiveData<Resource<NpsData>>()
    val questions = MutableLiveData<List<ListItem>?>()
    val finished = MutableLiveData<Int>()
    /** Why an answer was not taken; its row may be sent again. */
    val answerError = MutableLiveData<String?>()

    private var npsId: String? = null
    private val unanswered = HashSet<Int?>()
    private var topRating = 0

    fun load() {
        npsData.value = Resource.loading()
        viewModelScope.launch {
            npsData.value = repo.fetchNPSData().fold({ Resource.success(it) }, { Resource.error(it.message) })
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun processNpsData(context: Context, data: NpsData) {
        npsId = data.npsId
        unanswered.clear()
        data.questions.orEmpty().mapTo(unanswered) { it.id }
        questions.value = data.questions?.map { NpsQuestionRvData(it) }
    }

    fun submitAnswer(question: NPSFeedbackData) {
        viewModelScope.launch {
            repo.submitNPSAnswer(npsId, question.id, question.rating).fold({ response ->
                if (response.status == "failed") {
                    answerError.value = response.message
                } else {
                    topRating = maxOf(topRating, question.rating ?: 0)
                    unanswered -= question.id
                    if (unanswered.isEmpty()) finished.value = topRating
                }
            }, { answerError.value = it.message })
        }
    }
}
