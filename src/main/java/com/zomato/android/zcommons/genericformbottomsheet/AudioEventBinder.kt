package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.LifecycleOwner
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioStateCallback
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsObserverRegistry
import com.zomato.ui.lib.organisms.snippets.instructions.v4.PillTextLambda
import com.zomato.ui.lib.organisms.snippets.instructions.v4.ProgressLambda
import java.lang.ref.WeakReference

class AudioEventBinder(
    private val sheet: GenericFormBottomSheet
) : AudioStateCallback, InstructionsObserverRegistry {
    override fun setAudioError(message: String?) {}

    override fun isPlaying(): Boolean {
        return PermissionChecks.checkAudioPermission(sheet.activity)
    }

    /**
     * A cleared owner reference registers nothing. Otherwise the observer is tied to the owner's
     * lifecycle, so LiveData drops it once the owner is destroyed.
     */
    override fun addObserver(lifecycleOwner: WeakReference<LifecycleOwner>, progressCallback: ProgressLambda) {
        lifecycleOwner.get()?.let { lifecycleOwner ->
            val progressAdapter = IntegerCallbackAdapter(progressCallback)
            sheet.audioPlayerViewModel.progressEvent.observe(lifecycleOwner) { position ->
                progressAdapter(position)
            }
        }
    }

    /**
     * Registers the pill-text callback on the recording event for the owner's lifecycle. A cleared
     * owner or a missing recording event registers nothing.
     */
    override fun removeObserver(lifecycleOwner: WeakReference<LifecycleOwner>, pillTextCallback: PillTextLambda) {
        lifecycleOwner.get()?.let { lifecycleOwner ->
            sheet.audioRecordingViewModel.recordingEvent?.observe(lifecycleOwner) {
                pillTextCallback(it)
            }
        }
    }
}
