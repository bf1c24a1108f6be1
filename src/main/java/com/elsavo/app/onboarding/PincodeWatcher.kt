/*
 * On each pincode edit, stores the trimmed zip code in the sales lead address. At exactly six
 * characters it hides the error, dismisses the activity's tooltip and launches
 * PincodeServiceabilityCoroutine with the pincode and the selected city id. Submit is recomputed
 * every time.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import com.elsavo.app.databinding.ActivityStepOneBinding
import kotlinx.coroutines.launch

class PincodeWatcher(
    private val binding: ActivityStepOneBinding,
    private val activity: StepOneActivityV2
): Function1<Editable, Unit> {

    /**
     * Reads pincodeEt rather than the Editable argument and stores the trimmed text as the zip
     * code.
     */
    override fun invoke(editable: Editable) {

        val pincode = binding.pincodeEt.text.toString().trim()
        activity.onBoardingData.salesLeadInfo?.address?.zipCode = pincode

        if (pincode.length == 6) {

            binding.pincodeError.visibility = View.INVISIBLE
            activity.tooltip?.dismiss()
            val cityId = activity.onBoardingData.salesLeadInfo?.address?.city?.id?.toString()

            // Without a city id in the address, no check is started, even though the error and the
            // tooltip have already been cleared.
            if (cityId != null) {

                activity.launch(activity.coroutineContext) {
                    PincodeServiceabilityCoroutine(activity, pincode, cityId)
                }
            }
        }

        binding.submitBtn.isEnabled = activity.isSubmitEnabled()
    }
}
