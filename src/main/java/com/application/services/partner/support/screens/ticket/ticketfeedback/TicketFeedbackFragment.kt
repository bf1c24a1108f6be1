/*
 * Shows a feedback screen for a support ticket, where the user toggles tag buttons, types optional
 * text and submits. Tags come from the fragment arguments and are seeded into the state flow of
 * TicketFeedbackViewModel. handleState collects that flow and, on every emission, rebuilds the tag
 * buttons, the submit button's enabled flag and the header texts. Tag clicks write a new state
 * back to the same flow, so one TicketFeedbackState drives both the UI and the selection limit.
 * Submit copies that state into TicketFeedbackBottomSheetViewModel, whose result LiveData drives
 * the progress bar, closes the screen on success and shows a toast on error.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedback

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.support.databinding.TicketFeedbackBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.model.responses.WidgetTagsData
import com.application.services.partner.support.screens.ticket.ticketfeedbackbottomsheet.TicketFeedbackBottomSheetViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.setButtonEnabled
import com.application.services.uikit.utils.setDebouncedClickListener
import com.application.services.uikit.utils.showColoredToast
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.hideKeyboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TicketFeedbackFragment : BaseFragment() {

    companion object
    /**
     * Scoped to the fragment through ViewModelProvider(this), so the state outlives view
     * recreation but not the fragment.
     */
    private val viewModel: TicketFeedbackViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(requireContext().applicationContext),
        )[TicketFeedbackViewModel::class.java]
    }

    private val bottomSheetViewModel: TicketFeedbackBottomSheetViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(requireContext().applicationContext),
        )[TicketFeedbackBottomSheetViewModel::class.java]
    }

    /**
     * Set only between onCreateView and onDestroyView, and every access goes through ?., so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: TicketFeedbackBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedBinding = TicketFeedbackBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val widgetTagsData = arguments?.getParcelable<WidgetTagsData>("support_tag_data")
        // Runs on each view creation and replaces the tags with those from the arguments while
        // keeping the current maxTags. Submit starts enabled only when the preselected count is
        // between 1 and maxTags. With the default maxTags of 2, one preselected tag enables it,
        // while zero or three do not.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.state.value =
                viewModel.state.value.copy(
                    tags = widgetTagsData?.tags.orEmpty(),
                    widgetTagsData = widgetTagsData,
                ).let { seeded ->
                    seeded.copy(
                        submitEnabled =
                            seeded.tags.count { it.selected }
                                .let { number -> number > 0 && number <= seeded.maxTags },
                    )
                }
        }
        binding?.root?.setOnClickListener {
            it.context.hideKeyboard()
        }
        binding?.submitButton?.setDebouncedClickListener {
            context?.hideKeyboard()
            viewModel.state.value.run {
                // The submission goes ahead only when the arguments hold a ticket id and a
                // non-blank vertical. Otherwise the tap only hides the keyboard.
                if (arguments?.getString("support_ticket_id") != null &&
                    arguments?.getString(SupportConstants.SUPPORT_TICKET_VERTICAL)?.isNullOrBlank() == false
                ) {
                    // The full tag list with its selected flags, the typed text and the rating are
                    // set on the bottom sheet view model before rateTelrInvoicing is called with
                    // the ticket id and vertical.
                    bottomSheetViewModel.selectedTags = tags
                    bottomSheetViewModel.currentInputValue = binding?.feedbackInput?.text?.toString()
                    bottomSheetViewModel.rating = FeedbackVerticals.getStarsForSupport()
                    bottomSheetViewModel.rateTelrInvoicing(
                        arguments?.getString("support_ticket_id") ?: "",
                        arguments?.getString(SupportConstants.SUPPORT_TICKET_VERTICAL)
                            ?: "",
                    )
                }
            }
        }
        binding?.dismissButton?.setDebouncedClickListener {
            context?.hideKeyboard()
            activity?.onBackPressed()
        }
        // Collects only while the view is at least STARTED. Because this is a StateFlow,
        // collection that resumes gets the latest state again, so the tags are redrawn.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(::handleState)
        }
        // The progress bar and the content container are mutually exclusive: LOADING shows only
        // the progress bar, and any other status shows only the content.
        bottomSheetViewModel.result.observe(viewLifecycleOwner) {
            binding?.progressBar?.visibility =
                if (it.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
            binding?.containerGroup?.visibility =
                if (it.status == Resource.ResourceStatus.LOADING) View.GONE else View.VISIBLE
            when (it.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    activity?.onBackPressed()
                    // After leaving the screen, an empty Bundle under result_feedback_submitted
                    // tells listeners on the parent fragment manager that feedback was sent.
                    parentFragmentManager.setFragmentResult(
                        "result_feedback_submitted",
                        Bundle(),
                    )
                }

                Resource.ResourceStatus.ERROR -> {
                    // Falls back to the something_went_wrong string when the error carries no
                    // message.
                    context?.showColoredToast(
                        R.color.sushi_merchant_grey_800,
                        it.message ?: ResourceUtils2.mContext.resources.getString(R.string.something_went_wrong),
                    )
                }

                else -> Unit
            }
        }

        // Logs a screen impression on each view creation, and the ticket id entry is null when the
        // arguments lack it.
        AnalyticsEvent2(
            "screen_impression",
            arrayOf(
                "support_ticket_feedback_screen",
                AppPreferences.resId,
                arguments?.getString("support_ticket_id"),
            ),
        ).send()
    }

    /**
     * Builds a fresh ZButton for each tag on every state, so what is shown always mirrors
     * state.tags. Selected tags get a blue border and a tinted background, and unselected ones get
     * tertiary border and text colours.
     */
    private fun handleState(state: TicketFeedbackState) {
        val tagViews =
            state.tags.mapIndexed { index, feedbackTag ->
                ZButton(requireContext()).apply {
                    text = feedbackTag.text
                    setBorder(
                        1,
                        1,
                        ResourceUtils2.getColor(if (feedbackTag.selected) R.color.sushi_blue_500 else R.color.colorTertiary),
                    )
                    if (feedbackTag.selected) {
                        backgroundTintList =
                            ColorStateList.valueOf(ResourceUtils2.getColor(R.color.nps_tag_bg_color))
                    } else {
                        setTextColor(ResourceUtils2.getColor(R.color.textColorTertiary))
                    }
                    // Reads the state as it is at click time rather than the state this button was
                    // built from. The tag is looked up by index with getOrNull, so an index
                    // outside the current list is ignored.
                    setDebouncedClickListener {
                        val currentState = viewModel.state.value
                        val selectedCount = currentState.tags.count { it.selected }
                        currentState.tags.getOrNull(index)?.let { currentTag ->
                            val toggledTag = currentTag.copy(selected = !currentTag.selected)
                            val change = if (toggledTag.selected) 1 else -1
                            // Selecting past the limit leaves the tags unchanged and only sets a
                            // message. With maxTags 2 and two tags selected, a third tap shows
                            // maxTagsMessage, or max_tag_select formatted with 2.
                            if (change > 0 && selectedCount == currentState.maxTags) {
                                viewModel.state.value =
                                    currentState.copy(
                                        message =
                                            SingleUseValue(
                                                currentState.widgetTagsData?.maxTagsMessage
                                                    ?: ResourceUtils2.mContext.resources.getString(
                                                        R.string.max_tag_select,
                                                        currentState.maxTags,
                                                    ),
                                            ),
                                    )
                            } else {
                                // The toggled tag replaces its slot in a copy of the list, and
                                // submit is recomputed from the new count. Deselecting one of two
                                // leaves 1, so submit stays enabled, while deselecting the last
                                // leaves 0 and disables it.
                                val currentTags = currentState.tags.toMutableList()
                                currentTags[index] = toggledTag
                                viewModel.state.value =
                                    currentState.copy(
                                        tags = currentTags,
                                        submitEnabled =
                                            (selectedCount + change)
                                                .let { number -> number > 0 && number <= currentState.maxTags },
                                    )
                            }
                        }
                    }
                }
            }
        binding?.tagsLayout?.run {
            removeAllViews()
            tagViews.forEach(::addView)
        }
        binding?.submitButton?.setButtonEnabled(state.submitEnabled)
        // showToast receives message.take() on every emission, including those where only tags
        // changed.
        context?.showToast(state.message.take())

        // The header texts and the input hint are set only when the widget data supplies them, so
        // otherwise the layout's own texts remain.
        state.widgetTagsData?.pageTitle?.let {
            binding?.pageTitle?.text = it
        }

        state.widgetTagsData?.title?.let {
            binding?.title?.text = it
        }

        state.widgetTagsData?.inputHint?.let {
            binding?.feedbackInput?.hint = it
        }
    }
}
