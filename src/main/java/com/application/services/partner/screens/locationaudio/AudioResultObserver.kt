/*
 * Handles the result of an audio submission made from the location audio sheet. The loading
 * container is visible only while the status is loading. Success notifies the parent fragment
 * manager under the "audio_recorded" key, and an error is shown as a toast.
 */
package com.application.services.partner.screens.locationaudio

import android.os.Bundle
import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.screens.locationaudio.model.RecordAudioInstruction
import com.application.services.uikit.utils.ViewUtils
import kotlin.jvm.internal.Lambda

class AudioResultObserver(val sheet: LocationAudioBottomSheet) : Lambda<Unit>(1), (Resource<BaseResponse?>) -> Unit {
    override fun invoke(it: Resource<BaseResponse?>) {
        val containerLayout = sheet.sheetBinding?.containerLayout
        // This runs for every status, so the container is hidden again once the result is success
        // or error.
        containerLayout?.visibility = if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when(it.status){
            Resource.Status.SUCCESS -> {
                val audioRecorderSuccessListener = sheet.parentFragmentManager
                val datakey = "audio_recorded"
                val bundle = Bundle()
                audioRecorderSuccessListener.setFragmentResult(datakey, bundle)
                val arguments = sheet.arguments
                // The result dialog is shown only when the sheet has no "instruction" argument;
                // when the argument is present, the sheet just closes.
                if (arguments == null || arguments.getParcelable<RecordAudioInstruction>("instruction") == null) {
                    it.data?.dialogData?.showDialog(sheet.requireContext())
                }
                // Dismissal allows state loss, so the sheet still closes if its state was already
                // saved.
                sheet.dismissAllowingStateLoss()
            }
            Resource.Status.ERROR -> {
                // No toast is shown when the sheet is detached and has no context.
                sheet.context?.let { context -> ViewUtils.showToast(context, it.message) }
            }
            Resource.Status.LOADING -> {
            }
        }
    }
}
