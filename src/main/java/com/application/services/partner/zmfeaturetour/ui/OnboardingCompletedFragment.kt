/*
 * Shows the final tour step with its title, message and a confetti animation, and hands the finish
 * tap to the view model. On view creation it turns off the show_tour_aerobar preference. Unless
 * the view model reports the onboarding work as already scheduled, it also resets OnboardWork's
 * attempt counter and enqueues one OnboardWork run that waits 30 seconds and needs a network
 * connection. The work is unique with REPLACE, so enqueuing again replaces a pending run instead
 * of adding a second one.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.application.services.partner.MerchantApp
import com.application.services.partner.R as PartnerR
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.utils.work.OnboardWork
import com.application.services.partner.zmfeaturetour.databinding.OnboardingCompletedBinding
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.uikit.utils.ViewUtils2
import java.util.concurrent.TimeUnit

class OnboardingCompletedFragment : TourBaseFragment() {
    private var binding: OnboardingCompletedBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val onboardingCompletedBinding = OnboardingCompletedBinding.inflate(inflater, container, false)
        binding = onboardingCompletedBinding
        // The step is read when the button is tapped, not when the view is created; with no
        // current step, the number is sent as the string "null" and the name as null.
        onboardingCompletedBinding.btnFinish.apply { ViewUtils2.setClickListener(this) { view ->
            AnalyticsEvent2("tour_finish_click", arrayOf(
                MerchantPrefs.resId,
                viewModel.currentTourStep.value?.stepNumber.toString(),
                viewModel.currentTourStep.value?.stepName,
                MerchantPrefs.permissionGroup
            )).send()
            viewModel.onFinishClicked()
        }}
        return onboardingCompletedBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.currentTourStep.value?.let { step ->
            binding?.apply {
                // The title goes through highlightText with the step's highlight colour; a null
                // title passes null instead.
                ViewUtils2.setTextOrHide(tvStepDetails, step.title?.let { highlightText(it, step.highlightColor, null) })
                ViewUtils2.setTextOrHide(tvStepMessage, step.message)
            }
        }

        binding?.apply {
            // lottieView is nullable, so the animation is set up only when the layout has that
            // view; the failure listener is attached before the animation is set.
            lottieView?.apply {
                visibility = View.VISIBLE
                setFailureListener(LottieFailureListener(this))
                setAnimation(PartnerR.raw.confetti)
            }
        }

        MerchantPrefs.setPreferenceBoolean("show_tour_aerobar", false)
        if (!viewModel.isOnboardWorkScheduled) {
            // The attempt counter is reset before the new request is enqueued, so the new run
            // counts from zero.
            OnboardWork.attempts = 0L
            val build = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val initialDelay = OneTimeWorkRequest.Builder(OnboardWork::class.java)
                .setInitialDelay(30, TimeUnit.SECONDS).setConstraints(build)
                .build()
            // REPLACE cancels any pending work under this unique name before adding this request.
            MerchantApp.getInstance().getWorkManager().enqueueUniqueWork(OnboardWork.UNIQUE_WORK_NAME,
                ExistingWorkPolicy.REPLACE, initialDelay)
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
