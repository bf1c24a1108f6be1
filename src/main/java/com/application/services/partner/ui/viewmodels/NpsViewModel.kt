package com.application.services.partner.ui.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.NpsData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.repos.TabbedActivityRepo
import com.application.services.partner.ui.viewrenderers.NpsQuestionRvData
import com.application.services.uikit.utils.ResourceUtils2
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

    /** The survey's id, sent with its display event. */
    var npsId: String? = null
        private set

    /** The stepped form's step (1 feedback, 2 rating, 3 thanks, 4 closed). */
    val currentStep = MutableLiveData<Int>()
    /** The rating step's scale, 0 to 10 (the dispatcher lays out one button a score, the two-digit 10 wider). */
    val ratingScale = MutableLiveData<List<NPSViewState>>((0..10).map { NPSViewState(it) })
    /** Whether the feedback step's submit can be pressed: once a score is picked. */
    val isSubmitEnabled = MutableLiveData(false)
    /** The feedback card moves to the top only the first time step 1 shows. */
    var isFirstOpen = true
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

    /** A score is picked on the rating scale: it is kept and the feedback step, which asks about it, follows. */
    fun onRatingPicked(score: Int) {
        npsData.value?.data?.rating = score
        currentStep.value = 1
        isSubmitEnabled.value = true
    }

    /** The feedback step's question for the score picked: what to do better, what would make it a 10, or what is liked. */
    fun getQuestionText(): String? {
        val rating = npsData.value?.data?.rating ?: return null
        if (rating < 0) return null
        val res = when {
            rating <= 6 -> R.string.nps_question_low
            rating <= 8 -> R.string.nps_question_mid
            else -> R.string.nps_question_high
        }
        return ResourceUtils2.getString(res)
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
