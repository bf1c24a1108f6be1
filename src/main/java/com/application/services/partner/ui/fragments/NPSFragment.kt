package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.Visibility
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.NpsData
import com.application.services.partner.databinding.FragmentNpsBinding
import com.application.services.partner.ui.viewmodels.NPSFeedbackData
import com.application.services.partner.ui.viewmodels.NPSViewState
import com.application.services.partner.ui.viewmodels.NpsViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.recyclerview.adapter.list.RendererListAdapter
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The NPS survey: the server's questions, each scored 0 to 10 and sent on its own row. Once all are answered the
 * time is remembered (the feedback screen offers the survey again only after a while), the screen that opened it is
 * told, and promoters (a 9 or 10) are asked for a Play review.
 */
class NPSFragment : BaseFragment(R.layout.fragment_nps) {
    var listener: NPSListener? = null
    var binding: FragmentNpsBinding? = null
    var adapter: RendererListAdapter? = null

    val viewModel: NpsViewModel by lazy { ViewModelProvider(this, ViewModelFactory(requireContext()))[NpsViewModel::class.java] }

    /** A row's submit: sends its score, or asks for one while none is picked. */
    class NPSItemAction(val fragment: NPSFragment) {
        fun submit(viewModel: NpsViewModel, question: NPSFeedbackData): Boolean? {
            if (question.rating == null) {
                Toast.makeText(fragment.requireContext(), R.string.nps_pick_score, Toast.LENGTH_SHORT).show()
                return false
            }
            viewModel.submitAnswer(question)
            return true
        }
    }

    /** The stepped form's step that leaves, sliding out toward [gravity]. */
    class SlideOut(gravity: Int) : Slide(gravity) {
        init { mode = Visibility.MODE_OUT }
    }

    /** The stepped form's step that comes, sliding in from [gravity]. */
    class SlideIn(gravity: Int) : Slide(gravity) {
        init { mode = Visibility.MODE_IN }
    }

    /** Once the thanks ([step] 3) have slid in, the page closes itself a moment later (step 4). */
    class TransitionEndListener(val fragment: NPSFragment, val step: Int?) : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            if (step != 3) return
            fragment.view?.postDelayed({
                if (fragment.isAdded) fragment.viewModel.currentStep.value = 4
            }, THANKS_SHOWN_MS)
        }
    }

    /** A tap on a score of the rating scale: it becomes the only one picked, and the feedback step asks about it. */
    class RatingClickListener(val item: NPSViewState, val fragment: NPSFragment, val container: LinearLayout) : (View) -> Unit {
        override fun invoke(view: View) {
            for (i in 0 until container.childCount) {
                val button = container.getChildAt(i) as? ZButton ?: continue
                val state = button.tag as? NPSViewState ?: continue
                state.isSelected = state.score == item.score
                styleRatingButton(button, state)
            }
            fragment.viewModel.onRatingPicked(item.score)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNpsBinding.bind(view)
        binding?.toolbar?.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        viewModel.npsData.observe(viewLifecycleOwner, NPSObserver(this, 0))
        viewModel.questions.observe(viewLifecycleOwner, NPSObserver(this, 1))
        viewModel.answerError.observe(viewLifecycleOwner) { message ->
            message ?: return@observe
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            adapter?.notifyDataSetChanged()
        }
        viewModel.finished.observe(viewLifecycleOwner) { onFinished(it) }
        if (savedInstanceState == null) viewModel.load()
        AnalyticsEvent2("nps_screen_impression", AppPreferences.getResId(), arguments?.getString("source")).send()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun showNpsData(npsData: NpsData) {
        npsData.title?.let { binding?.toolbar?.title = it }
    }

    private fun onFinished(topRating: Int) {
        AppPreferences.storeLong(System.currentTimeMillis(), "nps_submit_ts")
        AnalyticsEvent2("nps_submit", AppPreferences.getResId(), topRating.toString(), arguments?.getString("source")).send()
        Toast.makeText(requireContext(), R.string.nps_thanks, Toast.LENGTH_SHORT).show()
        listener?.onNpsSubmitted()
        if (topRating >= 9) {
            val activity = activity ?: return
            val reviews = ReviewManagerFactory.create(activity)
            reviews.requestReviewFlow().addOnSuccessListener { reviews.launchReviewFlow(activity, it) }
        }
    }

    companion object {
        private const val THANKS_SHOWN_MS = 1500L

        /** A score's button: filled in the theme colour when picked, its number alone otherwise. */
        @JvmStatic
        fun styleRatingButton(button: ZButton, state: NPSViewState) {
            button.isSelected = state.isSelected
            button.setButtonColor(ContextCompat.getColor(button.context, R.color.sushi_red_500))
            button.setButtonType(if (state.isSelected) 0 else 2)
        }

        fun newInstance(source: String?): NPSFragment = NPSFragment().apply {
            arguments = Bundle().apply { putString("source", source) }
        }
    }
}
