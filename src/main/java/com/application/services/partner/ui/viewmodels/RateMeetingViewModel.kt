/*
 * Holds the meeting-rating screen's state in a private flow and exposes it read-only as stateFlow.
 * loadRating fetches the page and builds the colour-coded scale from it. The screen then sets
 * selectedRating and calls onSelectionChanged to enable submitting, fills requestParams, and calls
 * submitFeedback. Both suspend calls set loading and clear the old error first, and always clear
 * loading when they finish. An answer whose status is "failed" counts as an error even though the
 * call itself succeeded.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.application.services.partner.R
import com.application.services.partner.data.RatingData
import com.application.services.partner.data.RatingTag
import com.application.services.partner.data.RatingTagGroup
import com.application.services.partner.data.model.RateMeetingResponse
import com.application.services.partner.data.repos.RateMeetingRepo
import com.application.services.uikit.utils.ResourceUtils2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Loads a meeting's rating page and sends the merchant's rating, picked tags and comment.
 */
class RateMeetingViewModel(
    private val repo: RateMeetingRepo,
    initialState: RateMeetingState,
) : ViewModel() {
    private val state = MutableStateFlow(initialState)
    val stateFlow: StateFlow<RateMeetingState> = state

    /** What the next submit sends; the screen fills it from the current selection. */
    val requestParams = HashMap<String, String?>()
    /**
     * Kept outside the state, so setting it changes nothing on screen until onSelectionChanged is
     * called; loadRating resets it to null.
     */
    var selectedRating: RatingData? = null
    var feedbackText: String = ""

    /**
     * A failure whose throwable has no message still leaves error non-null, as an empty string.
     */
    suspend fun loadRating(meetingId: String?, kamId: String?) {
        state.update { it.copy(loading = true, error = null) }
        repo.getRatingPage(meetingId, kamId).onSuccess { page ->
            if (page.status == "failed") {
                state.update { it.copy(loading = false, error = page.message) }
            } else {
                // A new page may have a different scale, so the old pick and canSubmit are cleared
                // together.
                selectedRating = null
                state.update { it.copy(loading = false, page = page, ratings = buildRatings(page), canSubmit = false) }
            }
        }.onFailure { error ->
            state.update { it.copy(loading = false, error = error.message ?: "") }
        }
    }

    /** A rating was picked: the rating can now be sent. */
    fun onSelectionChanged() {
        // Reads selectedRating only at the moment of the call, so a later change needs another
        // call.
        state.update { it.copy(canSubmit = selectedRating != null) }
    }

    /**
     * Sends requestParams exactly as the screen left it; neither selectedRating nor feedbackText
     * is read here. Nothing here sets submitted back to false.
     */
    suspend fun submitFeedback() {
        state.update { it.copy(loading = true, error = null) }
        repo.submitRating(requestParams).onSuccess { response ->
            if (response.status == "failed") {
                state.update { it.copy(loading = false, error = response.message) }
            } else {
                state.update { it.copy(loading = false, submitted = true, submittedMessage = response.message) }
            }
        }.onFailure { error ->
            state.update { it.copy(loading = false, error = error.message ?: "") }
        }
    }

    /** Low ratings are red, the middle one orange and high ones green. */
    private fun buildRatings(page: RateMeetingResponse): List<RatingData> {
        // A page without ratings gives an empty scale.
        val steps = page.ratings.orEmpty()
        return steps.map { config ->
            val rating = config.rating ?: 0
            // The colour depends on where the rating falls among the steps, not on a fixed
            // maximum. With 5 steps: 5·rating ≤ 10 makes ratings 1–2 red, ≤ 15 makes 3 orange, and
            // 4–5 are green. A null rating counts as 0 and is red.
            val colorRes = when {
                rating * 5 <= steps.size * 2 -> R.color.sushi_red_500
                rating * 5 <= steps.size * 3 -> R.color.sushi_orange_500
                else -> R.color.sushi_green_600
            }
            // A missing index, or one past the end of tagsLists, gives no tags; the question title
            // falls back to null the same way.
            val tags = config.tagsListIndex?.let { page.tagsLists?.getOrNull(it) }.orEmpty()
            RatingData(
                rating = rating,
                color = ResourceUtils2.mContext.getColor(colorRes),
                text = rating.toString(),
                tagGroup = RatingTagGroup(
                    title = config.questionsListIndex?.let { page.questions?.getOrNull(it) },
                    tags = tags.map { RatingTag(name = it.title, text = it.title) },
                ),
            )
        }
    }
}
