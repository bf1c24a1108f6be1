/*
 * Applies the loaded voice instruction to the location audio sheet. The container stays visible
 * while loading. On success, the instruction is stored on the sheet, or the sheet is dismissed
 * when the response has none. An error is shown as a toast.
 */
package com.application.services.partner.screens.locationaudio

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.locationaudio.model.VoiceInstruction
import com.application.services.uikit.utils.ViewUtils
import kotlin.jvm.internal.Lambda

class AudioStateObserver(val sheet: LocationAudioBottomSheet) : Lambda<Unit>(1), (Resource<VoiceInstruction>) -> Unit {
    override fun invoke(it: Resource<VoiceInstruction>) {
        val containerLayout = sheet.sheetBinding?.containerLayout
        containerLayout?.visibility = if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when(it.status){
            Resource.Status.SUCCESS -> {
                it.data?.response?.config?.instruction?.let {
                    sheet.instruction = it
                } ?: sheet.dismissAllowingStateLoss()
                // bindListeners() runs on every success, including the case where a missing
                // instruction has just dismissed the sheet.
                sheet.bindListeners()
            }
            Resource.Status.ERROR -> {
                sheet.context?.let { context -> ViewUtils.showToast(context, it.message) }
            }
            Resource.Status.LOADING -> {
            }
        }
    }
}
