package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.LearningCentreDataResponse
import com.application.services.partner.data.repos.SharedRepo
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The learning centre's model: its rows, each video section's title followed by its video cards. */
class LearningCentreViewModel(private val repo: SharedRepo) : ViewModel() {
    /** The rows the page lists, as its last load gave them. */
    val learningCentreItems = MutableLiveData<List<*>>()

    /** Where the page was opened from, for its analytics. */
    var screenSource: String? = null

    /** Loads the page: loading, then its rows or the error's message. */
    fun loadLearningCentre(): LiveData<Resource<List<ListItem>>> = liveData {
        emit(Resource.loading())
        emit(repo.getLearningCentre().fold({ Resource.success(toItems(it)) }, { Resource.error(it.message) }))
    }

    private fun toItems(response: LearningCentreDataResponse): List<ListItem> =
        response.videoSections.orEmpty().flatMap { section ->
            listOf(TitleData(id = section.title, title = TextData(section.title))) +
                section.videos.orEmpty().filterNotNull().map { it.toPreviewData(it.title) }
        }
}
