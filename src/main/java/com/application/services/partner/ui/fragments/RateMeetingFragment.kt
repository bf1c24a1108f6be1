/*
 * Shows a meeting-rating screen. It reads a meeting id and a kam id from the arguments and asks
 * RateMeetingViewModel to load the rating in the background. It then binds the inflated layout's
 * children into a ScreenVariantBinding. Screen state arrives through the view model's stateFlow,
 * collected by ScreenStateCollector only while the view is at least STARTED. Typed feedback is
 * copied into the view model as it changes, and the submit button rebuilds the view model's
 * request parameters from the selected rating and tags before launching submitFeedback.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.RatingData2
import com.application.services.partner.databinding.ScreenVariantBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.viewmodels.RateMeetingViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.customviews.FlowLayout
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.launch

class RateMeetingFragment : BaseFragment(R.layout.rate_meeting_fragment) {

    /**
     * Set in onViewCreated and cleared in both onDestroyView and onDestroy, so it is null whenever
     * no view exists; later reads use safe calls.
     */
    var binding: ScreenVariantBinding? = null
    /**
     * Both ids are copied from the arguments in onViewCreated and are null when there is no bundle
     * or the key is absent.
     */
    var meetingId: String? = null
    var kamId: String? = null

    /**
     * Built lazily on first access with a ViewModelFactory over the fragment's context, so it must
     * not be read before the fragment is attached; the provider is scoped to this fragment, so the
     * same instance survives recreation of the view.
     */
    val viewModel: RateMeetingViewModel by lazy {
        val context = requireContext()
        val factory = ViewModelFactory(context)
        ViewModelProvider(this, factory).get(RateMeetingViewModel::class.java)
    }

    override fun isAddUserScreen(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys match the bundle callers pass to newInstance; missing keys leave null ids
        // that are still passed on to loading and to submission.
        meetingId = arguments?.getString("meeting_id")
        kamId = arguments?.getString("kam_id")

        val loadMeetingId = meetingId
        val loadKamId = kamId
        val loadViewModel = viewModel
        // Loading starts before any view is bound, so its result must come back through stateFlow,
        // which is collected further down, rather than by touching views directly.
        loadViewModel.viewModelScope.launch { loadViewModel.loadRating(loadMeetingId, loadKamId) }

        // Resolves a child of the inflated layout, failing the same way generated view binding code does
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnSubmit: ZButton = requireChildView(R.id.btnSubmit)
        val etFeedback: EditText = requireChildView(R.id.etFeedback)
        val mainCL: ConstraintLayout = requireChildView(R.id.mainCL)
        val ncv: NoContentView = requireChildView(R.id.ncv)
        val nsv: NestedScrollView = requireChildView(R.id.nsv)
        // The root view is itself the ConstraintLayout and is passed to the binding twice, once as
        // its root and once as a named child.
        val constraintLayout2 = view as ConstraintLayout
        val progressBar: ProgressBar = requireChildView(R.id.progress_bar)
        val rvRating: LinearLayout = requireChildView(R.id.rvRating)
        val rvTagsList: FlowLayout = requireChildView(R.id.rvTagsList)
        val toolbar: Toolbar = requireChildView(R.id.toolbar_rate_meetings)
        val tvBadRating: SushiTextView = requireChildView(R.id.tvBadRating)
        val tvGoodRating: SushiTextView = requireChildView(R.id.tvGoodRating)
        val tvSubtitle1: SushiTextView = requireChildView(R.id.tvSubtitle_1)
        val tvTagsHeader: SushiTextView = requireChildView(R.id.tvTagsHeader)
        val tvTitle1: SushiTextView = requireChildView(R.id.tvTitle_1)
        val tvTitle2: SushiTextView = requireChildView(R.id.tvTitle_2)
        val tvToolbar: SushiTextView = requireChildView(R.id.tv_toolbar)
        binding = ScreenVariantBinding(
            constraintLayout2,
            btnSubmit,
            etFeedback,
            mainCL,
            ncv,
            nsv,
            constraintLayout2,
            progressBar,
            rvRating,
            rvTagsList,
            toolbar,
            tvBadRating,
            tvGoodRating,
            tvSubtitle1,
            tvTagsHeader,
            tvTitle1,
            tvTitle2,
            tvToolbar
        )

        // The view model and both ids are read when the button is clicked, not when the listener
        // is set.
        ViewUtils2.setClickListener(btnSubmit) {
            val submitViewModel = viewModel
            val submitMeetingId = meetingId
            val submitKamId = kamId
            // Rebuild the request parameters from the current selection before submitting
            val params = submitViewModel.requestParams
            // Clearing first removes every key from an earlier submit, so no stale value carries
            // over into this request.
            params.clear()
            // Null when no rating is selected.
            params["rating"] = submitViewModel.selectedRating?.rating?.toString()
            val builder = StringBuilder()
            val tags = submitViewModel.selectedRating?.tagGroup?.tags
            if (tags != null) {
                // Joins the names of the selected tags with ", ". For tags A (selected), B
                // (unselected) and C (selected), the result is "A, C". With no selected tag or no
                // tag group, the result is an empty string. Null entries are skipped.
                for (tag in tags) {
                    if (tag != null && tag.selected) {
                        if (builder.isEmpty()) {
                            builder.append(tag.name)
                            continue
                        }
                        builder.append(", ")
                        builder.append(tag.name)
                    }
                }
            }
            params["tags"] = builder.toString()
            params["feedback"] = submitViewModel.feedbackText
            params["meeting_id"] = submitMeetingId
            params["kam_id"] = submitKamId
            // Runs in viewModelScope, so the submit is tied to the view model's lifetime rather
            // than to this view's.
            submitViewModel.viewModelScope.launch { submitViewModel.submitFeedback() }
        }

        val toolbar2 = binding?.toolbar
        // The icon is loaded through the shared ResourceUtils2 context and its theme, not through
        // the fragment's own context.
        toolbar2?.setNavigationIcon(
            ResourceUtils2.mContext.resources.getDrawable(
                R.drawable.ic_back_arrow,
                ResourceUtils2.mContext.theme
            )
        )
        binding?.toolbar?.setNavigationOnClickListener {
            // Going through the activity's dispatcher lets any registered back callbacks handle
            // the press before default back behaviour.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding?.titleLabel?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps the view model's feedbackText equal to the field's current text, storing a
                // null sequence as an empty string; this is the value submit sends as feedback.
                viewModel.feedbackText = charSequence?.toString() ?: ""
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        val stateFlow = viewModel.stateFlow
        val owner = viewLifecycleOwner
        val collector = ScreenStateCollector(this)
        owner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED, restarts each
            // time it returns there, and stops for good when the view is destroyed.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect(collector)
            }
        }

        // Logged on every onViewCreated, so each recreation of the view logs another impression.
        AnalyticsEvent2(
            "screen_impression",
            arrayOf("rate_meeting_page", AppPreferences.getResId())
        ).track()
    }

    companion object {
        /**
         * Callers are expected to put "meeting_id" and "kam_id" in the bundle, since these are the
         * keys onViewCreated reads.
         */
        fun newInstance(bundle: Bundle?): RateMeetingFragment {
            val fragment = RateMeetingFragment()
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Views that are not a ZButton are left untouched. A selected rating gets style 0 in its
         * own color, scale 1.2, and z and elevation 4. Otherwise it gets style 2 in the tertiary
         * text color and is reset to scale 1 with zero z and elevation, so calling this again
         * after a selection change undoes the earlier highlight.
         */
        fun updateRatingButton(view: View, ratingData: RatingData2) {
            val etf = view as? ZButton
            if (etf != null) {
                if (ratingData.selected) {
                    ZButton.setButtonStyle(etf, 0, ratingData.color, 1)
                    etf.setScaleX(1.2f)
                    etf.setScaleY(1.2f)
                    etf.setZ(4.0f)
                    etf.setElevation(4.0f)
                } else {
                    val num2 = 2
                    ZButton.setButtonStyle(
                        etf,
                        num2,
                        PartnerUtils.getColorValue(
                            ResourceUtils2.mContext,
                            ResourceUtils2.mContext.resources,
                            R.color.textColorTertiary
                        ),
                        1
                    )
                    etf.setScaleX(1.0f)
                    etf.setScaleY(1.0f)
                    etf.setZ(0.0f)
                    etf.setElevation(0.0f)
                }
            }
        }
    }
}
