/*
 * Handles edits to the phone field. Every edit stores the number, drops any saved OTP and the
 * verified flag, and hides the status line. When AppUtils.isValidPhoneNumber accepts the number,
 * the verification area is put into a busy state and CheckPhoneNoValidityJob is launched. Submit
 * is recomputed on every edit.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.elsavo.app.databinding.StepThreeBinding
import com.elsavo.app.model.AppUtils
import com.elsavo.app.v2.utilities.DimensionUtils
import kotlinx.coroutines.launch

class PhoneInputListener(
    private val binding: StepThreeBinding,
    private val activity: StepThreeActivityV2
): Function1<Editable, Unit> {

    override fun invoke(editable: Editable) {
        val phoneNo = PartnerUtils.trimToString(editable)

        activity.onBoardingData.userDetails?.phoneNo = phoneNo
        // Any change to the number clears the saved OTP and the verified flag, so a check made for
        // an earlier number is not kept.
        activity.onBoardingData.userDetails?.otpNo = null
        activity.onBoardingData.userDetails?.isPhoneNoVerified = false

        binding.phoneNumberStatusTv.visibility = View.INVISIBLE

        if (AppUtils.isValidPhoneNumber(activity.onBoardingData.userDetails?.phoneNo)) {

            binding.sendOtpBtn.isEnabled = false
            binding.verifyPhoneText.visibility = View.GONE
            binding.verifyPhoneProgress.visibility = View.VISIBLE
            binding.verifyPhoneLayout.visibility = View.VISIBLE

            DimensionUtils.setGroupVisibility(binding.verifyOtpGp, false)

            val errorMessage = activity.getString(R.string.required)

            with(binding.phoneNumberStatusTv) {

                text = errorMessage
                setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
                visibility = View.INVISIBLE
            }

            // Only numbers that isValidPhoneNumber accepts start the job. Other edits leave the
            // verification area as it was.
            activity.launch(activity.coroutineContext) { CheckPhoneNoValidityJob(activity).invokeSuspend() }
        }

        binding.submitBtn.isEnabled = activity.isFormValid()
    }
}
