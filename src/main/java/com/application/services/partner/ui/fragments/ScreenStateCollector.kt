/*
 * Each state is drawn as it arrives, and the collector remembers two things between states: the
 * page it last drew and the error it last saw. These let it skip redrawing the page and avoid
 * repeating error toasts. The spinner and the submit view are updated on every state. Whether a
 * page is loaded decides between the error page and the content. A submitted state ends with a
 * back press, and retry on the error page goes through reload.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.RateMeetingResponse
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.viewmodels.RateMeetingState
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Shows the meeting rating state on the screen: the spinner while a request runs, the error page
 * when the page could not load, the page's texts and rating scale once it has, and leaves the
 * screen when the rating went through.
 */
class ScreenStateCollector(private val fragment: RateMeetingFragment) : FlowCollector<RateMeetingState> {
    /**
     * Compared by reference, so the texts and rating buttons are rebuilt only when a new page
     * object arrives; a state that carries the same page keeps the buttons already drawn.
     */
    private var shownPage: RateMeetingResponse? = null
    /**
     * The error from the previous state, so a repeated error is toasted once: over a loaded page,
     * the errors "A", "A", "B" give two toasts, "A" then "B".
     */
    private var shownError: String? = null

    override suspend fun emit(value: RateMeetingState) {
        // Once the view is destroyed the binding is null, and states that arrive after that are
        // dropped.
        val binding = fragment.binding ?: return
        binding.progressBar.isVisible = value.loading
        // Submitting needs both canSubmit and no running request, so canSubmit true with loading
        // true still disables it.
        binding.thirdView.isEnabled = value.canSubmit && !value.loading
        val noContentView = binding.emptyView as NoContentView
        val page = value.page
        if (page == null) {
            binding.contentView.isVisible = false
            if (value.error != null) {
                // A blank error is passed on as null; the retry action calls reload.
                noContentView.setState(2, "", value.error.takeIf { it.isNotBlank() }, null) { reload() }
            } else {
                noContentView.visibility = View.GONE
            }
        } else {
            noContentView.visibility = View.GONE
            binding.contentView.isVisible = true
            if (page !== shownPage) {
                shownPage = page
                showPage(page, value)
            }
            // While a page is loaded, an error is shown as a toast rather than replacing the
            // content with the error page.
            if (value.error != null && value.error != shownError) {
                Toast.makeText(fragment.requireContext(), value.error, Toast.LENGTH_SHORT).show()
            }
        }
        // Recorded in both branches, so an error first shown on the error page is not toasted
        // again when the page later arrives with the same error.
        shownError = value.error
        if (value.submitted) {
            value.submittedMessage?.takeIf { it.isNotBlank() }?.let {
                Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
            }
            // Leaves the screen the same way the back button would, after the optional success
            // toast.
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun showPage(page: RateMeetingResponse, state: RateMeetingState) {
        val binding = fragment.binding ?: return
        binding.secondText.text = page.toolbarTitle
        binding.firstText.text = page.title
        (binding.fifthView as SushiTextView).text = page.subtitle
        (binding.seventhView as SushiTextView).text = page.ratingTitle
        (binding.fourthView as SushiTextView).text = page.badRatingText
        binding.subtitleLabel.text = page.goodRatingText
        (binding.sixthView as SushiTextView).text = null
        // Both containers are emptied before filling, so redrawing for a new page never doubles
        // the buttons.
        binding.sideContainer.removeAllViews()
        val ratingLayout = binding.rootLinear
        ratingLayout.removeAllViews()
        // One button per rating; width 0 with weight 1 gives every button an equal share of the
        // row, and the tag holds the rating itself.
        state.ratings.forEach { rating ->
            val button = ZButton(fragment.requireContext()).apply {
                text = rating.text
                tag = rating
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            }
            ViewUtils2.setClickListener(button, RateButtonClickHandler(fragment, rating, ratingLayout))
            ratingLayout.addView(button)
            RateMeetingFragment.updateRatingButton(button, rating)
        }
    }

    private fun reload() {
        val viewModel = fragment.viewModel
        // Reloads in the view model's scope with the fragment's meetingId and kamId.
        viewModel.viewModelScope.launch { viewModel.loadRating(fragment.meetingId, fragment.kamId) }
    }
}
