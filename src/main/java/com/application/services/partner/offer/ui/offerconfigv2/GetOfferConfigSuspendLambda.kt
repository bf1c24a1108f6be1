/*
 * Loads the offer configuration for the given query parameters and folds the result into the view
 * model's state flow. It first shows a loading state with a URL-decoded page title taken from the
 * query or the current state, and it records the query in analyticsParams. Then it calls the
 * repository. On failure it ends loading and sets a single-use error and a network card state. On
 * success it curates the snippets, picks a title, recomputes whether save is enabled and maps the
 * buttons.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.utils.logException
import com.application.services.partner.offer.ui.offerconfigv2.model.OfferConfigV2Response
import com.application.services.partner.ui.customviews.ncv.NetworkCardViewState
import com.application.services.partner.utils.SingleUseValue
import com.application.services.partner.utils.getParamOrDefault
import com.application.services.partner.ui.usecase.areInputsValid
import com.application.services.partner.ui.snippet.model.value
import java.net.URLDecoder
import kotlinx.coroutines.flow.update

suspend fun OfferConfigV2ViewModel.getOfferConfigSuspend(
    queryParams: Map<String, String>,
) {
    val pageTitleValue = this.stateFlow.value.pageTitle

    var pageTitle: String? = getParamOrDefault(
        queryParams,
        "page_title",
        pageTitleValue,
    )?.toString()
    try {
        // If decoding throws, the error is logged and the undecoded title is kept.
        pageTitle = pageTitle?.let { URLDecoder.decode(it, "UTF-8") }
    } catch (e1: Exception) {
        LOGGER_TAG.logException(e1, "Error occured")
    }

    // putAll overwrites existing keys, and the merge happens before the request so the validation
    // below sees these parameters.
    analyticsParams.putAll(queryParams)

    this.stateFlow.update { state ->
        state.copy(
            isLoading = true,
            pageTitle = pageTitle,
            ncv = null,
        )
    }

    val result = repository.getOfferConfig(queryParams)
    val response: OfferConfigV2Response? = result.getOrNull()
    val throwable: Throwable? = result.exceptionOrNull()
    if (throwable != null) {
        this.stateFlow.update { state ->
            state.copy(
                isLoading = false,
                errorMessage = throwable.message?.let { SingleUseValue(it) },
                ncv = NetworkCardViewState.fromError(throwable),
            )
        }
        // Returning here leaves the previous uiList in place.
        return
    }
    if (response == null) {
        // A successful result with a null body returns with no further state update.
        return
    }
    // The list is curated and validated again whenever the state changed concurrently.
    this.stateFlow.update { state ->
        val uiList = this.snippetCurator.curate(response.snippets())
        // The header title wins if it is not blank, then titleText, then the title already in
        // state. For example, a blank header and a titleText of "Offers" give "Offers".
        val pageTitle = run pageTitle@{
            val title = response.header()?.title?.value
            if (!title.isNullOrBlank()) {
                return@pageTitle title
            }
            val titleText = response.titleText()
            return@pageTitle if (titleText.isNullOrBlank()) {
                state.pageTitle
            } else {
                titleText
            }
        }
        // Save is enabled only when the curated list's inputs pass validation against
        // analyticsParams.
        val isActionButtonEnabled = this.inputValidationUseCase.areInputsValid(
            uiList,
            this.analyticsParams,
        )

        state.copy(
            uiList = uiList,
            isLoading = false,
            pageTitle = pageTitle,
            isSaveButtonEnabled = isActionButtonEnabled,
            actionButtons = response.buttons()?.mapNotNull { button ->
                button?.buildButtonData()?.copy(textSize = 17f)
            } ?: emptyList(),
        )
    }
}
internal const val LOGGER_TAG = "MerchantLogger"
