/*
 * Hosts the feature tour: it inflates the home layout, adds the order-tour sheet, loads the tour,
 * and hands each tour state to a TourStateObserver that swaps child fragments. It also acts as the
 * OnboardingViewModel that FragmentAttachListener gives to the go-online sheet. Closing pops the
 * back-stack entry named TourHomeFragment, and first posts the product_tour_completed result only
 * for a completed tour.
 */
package com.application.services.partner.zmfeaturetour.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturetour.R
import com.application.services.partner.zmfeaturetour.databinding.FragmentHomeBinding
import com.application.services.partner.zmfeaturetour.model.GoOnlineScreenData
import com.application.services.partner.zmfeaturetour.model.TourStep
import com.application.services.partner.zmfeaturetour.ui.LiveEventObserver
import com.application.services.partner.zmfeaturetour.ui.NewOrderTourBottomSheet
import com.application.services.partner.zmfeaturetour.ui.OnboardingViewModel
import com.application.services.partner.zmfeaturetour.ui.TourBaseFragment
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils

class TourHomeFragment : TourBaseFragment(), ViewInteractionListener, OnboardingViewModel {

    /**
     * Non-null only between onCreateView and onDestroyView, so the destroyed view tree is not
     * held.
     */
    private var binding: FragmentHomeBinding? = null

    private var attachListener: FragmentAttachListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        ViewUtils.setOnClickListener(binding!!.btnGetStarted) {
            AnalyticsEvent("tour_start_click", AppPreferences.getResId(), AppPreferences.getPermissionGroup()).send()
            // If steps has no entry for selectedKey, the click still logs analytics but the tour
            // does not move.
            val step: TourStep? = tourViewModel.steps[tourViewModel.selectedKey]
            if (step != null) tourViewModel.stepSelected.value = step
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // childFragmentManager outlives the view, so without removal a recreated view would leave
        // an extra listener registered.
        attachListener?.let { childFragmentManager.removeFragmentOnAttachListener(it) }
        attachListener = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsEvent("tour_screen_impression", AppPreferences.getResId()).send()

        val listener = FragmentAttachListener(this)
        attachListener = listener
        // Registered before the order-tour sheet is added and before tour states arrive, so a
        // go-online sheet attached later gets its viewModel.
        childFragmentManager.addFragmentOnAttachListener(listener)
        tourViewModel.tourState.observe(viewLifecycleOwner, TourStateObserver(this))

        val baseActivity = activity
        if (baseActivity is BaseActivity) {
            baseActivity.addFragment(childFragmentManager, R.id.parentContainer, NewOrderTourBottomSheet(), false)
        }

        loadTourData()
    }

    fun loadTourData() {
        // Each call observes the LiveData that loadTour returns; ReloadOnChange, when invoked,
        // calls this method again, adding one more observation tied to the view lifecycle.
        tourViewModel.loadTour(requireContext())
            .observe(
                viewLifecycleOwner,
                LiveEventObserver(ReloadOnChange(this))
            )

    }

    /**
     * Completes the tour and closes it.
     */
    override fun finishTour() {
        // Uses the default isCompleted = true, so unlike the closeTour(false) calls from the exit
        // dialog and TourStateObserver, this call posts the completion result.
        closeTour()
    }

    override val goOnlineScreenData: GoOnlineScreenData?
        get() {
            var data: GoOnlineScreenData? = null
            // The property is null when steps has no finish entry, and the image URL is null when
            // there is no banner.
            val finalStep = tourViewModel.steps["finish"]
            if (finalStep != null) {
                data = GoOnlineScreenData(
                    finalStep.pageTitle,
                    finalStep.header,
                    finalStep.buttonText,
                    finalStep.subHeader,
                    if (tourViewModel.banner != null) tourViewModel.banner!!.imageUrl else null
                )
            }
            return data;
        }

    /**
     * Closes the tour
     */
    fun closeTour(isCompleted: Boolean = true) {
        // The body waits until the view lifecycle is at least STARTED, so a close requested while
        // stopped runs after the screen restarts.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            if (isCompleted) {
                parentFragmentManager.setFragmentResult(
                    "product_tour_completed",
                    Bundle()
                )
            }
            // Popping after state is saved would throw, so the close is skipped in that state; the
            // inclusive flag also removes the TourHomeFragment entry itself.
            if (!parentFragmentManager.isStateSaved)
                parentFragmentManager.popBackStack(
                    "TourHomeFragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
        }

    }

    /**
     * Handles back press by showing an exit confirmation dialog.
     *
     * @return always true.
     */
    override fun onBackPressed(): Boolean {
        // A missing or completed state finishes the activity; execution continues, but once the
        // activity is finishing, the isFinishing check below keeps the dialog hidden.
        val key = tourViewModel.tourState.value?.key
        if (key == null || key == "completed")
            activity?.finish()

        val dialog = BoxDialog(
            requireContext(),
            ResourceUtils.getString(com.application.services.partner.R.string.are_you_sure_you_want_to_exit),
            ResourceUtils.getString(R.string.tour_exit_confirm_title)
        )
        dialog.iconDrawable = ResourceUtils.getDrawable(com.application.services.partner.R.drawable.ic_alert)
        dialog.setPositiveButtonListener(
            ResourceUtils.getString(com.application.services.partner.R.string.yes_exit),
            ResourceUtils.getColor(com.application.services.partner.R.color.textColorTertiary)
        ) {
            AnalyticsEvent(
                "tour_exit_confirm",
                AppPreferences.getResId(),
                tourViewModel.tourState.value?.key,
                "false"
            )
                .send()
            // An onboarded user only closes the tour, without the completion result; a user not
            // yet onboarded leaves the whole activity.
            if (tourViewModel.isOnboarded) {
                closeTour(false)
            } else {
                activity?.finish()
            }

        }
        dialog.setNegativeButtonListener(
            ResourceUtils.getString(com.application.services.partner.R.string.cancel),
            ResourceUtils.getColor(com.application.services.partner.R.color.sushi_blue_500)
        ) {
            AnalyticsEvent(
                "tour_exit_cancel",
                AppPreferences.getResId(), tourViewModel.tourState.value?.key, "false"
            )
                .send()
        }

        // The dialog shows only while resumed and while the activity is not finishing; either way
        // the back press counts as handled.
        if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
            val currentActivity = activity
            if (currentActivity != null && !currentActivity.isFinishing) {
                dialog.show()
            }
        }
        return true
    }

}
