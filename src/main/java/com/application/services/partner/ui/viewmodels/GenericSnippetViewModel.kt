package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.model.GenericPageUIResponse
import com.application.services.partner.data.repos.GenericBottomSheetRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The server-driven bottom sheet's model, on the bottom-sheet calls: it loads the sheet its view tag
 * names for its outlet, and runs the sheet's actions with the values the sheet collected.
 */
class GenericSnippetViewModel(
    val repo: GenericBottomSheetRepo,
    val markdownParser: MarkdownParser,
) : ViewModel() {

    /** The outlet the sheet is for; a link's res_id replaces it. */
    var resId: String? = AppPreferences.getResId().takeIf { it.isNotBlank() }

    /** Values the sheet's rows set (a stepper's count), sent with its actions. */
    val extraParams = HashMap<String, String>()

    /** The messages the server answers the sheet's actions with. */
    val event = MutableLiveData<String>()

    val itemsFactory = lazy { SnippetCurator(markdownParser, SnippetCuratorHelper()) }

    private var viewTag: String? = null

    fun loadPage(viewTag: String?, args: Map<String, String>?): LiveData<Resource<GenericPageUIResponse>> = liveData {
        this@GenericSnippetViewModel.viewTag = viewTag
        emit(Resource.loading())
        val query = HashMap(args.orEmpty())
        resId?.let { query.putIfAbsent("res_id", it) }
        repo.getPage(viewTag, query)
            .onSuccess { emit(Resource.success(it)) }
            .onFailure { emit(Resource.error(it.message)) }
    }

    fun buildSnippets(snippets: List<SnippetData?>): LiveData<List<ListItem>> = liveData {
        emit(itemsFactory.value.curate(snippets))
    }

    /** Runs the action titled [title] of the loaded sheet; the server's message goes to [event]. */
    fun runClickAction(title: String): LiveData<Resource<GenericApiResponse>> = liveData {
        emit(Resource.loading())
        val params = HashMap(extraParams)
        resId?.let { params["res_id"] = it }
        repo.runAction(viewTag, title, params)
            .onSuccess { response ->
                response.message?.let(event::setValue)
                emit(if (response.status == "success") Resource.success(response) else Resource.error(response.message, response))
            }
            .onFailure {
                it.message?.let(event::setValue)
                emit(Resource.error(it.message))
            }
    }
}
