/*
 * Connects the sheet's audio view models to the instruction snippet's callback interfaces. Player
 * progress reaches a progress callback through an IntegerCallbackAdapter, and recording events
 * reach a pill-text callback. Both subscriptions first resolve the weakly held owner and are bound
 * to its lifecycle.
 */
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
    /**
     * Errors are ignored here, so nothing on the sheet changes when one is reported.
     */
    override fun setAudioError(message: String) {}

    /**
     * This is read again on each access and returns the result of the audio permission check on
     * the sheet's current activity.
     */
    override val isPlaying: Boolean
        get() = PermissionChecks.checkAudioPermission(sheet.activity)

    /**
     * A cleared reference, or one to no LifecycleOwner, registers nothing. Otherwise the observer is tied to the owner's
     * lifecycle, so LiveData drops it once the owner is destroyed.
     */
    override fun addObserver(lifecycleOwner: WeakReference<*>, progressCallback: ProgressLambda) {
        (lifecycleOwner.get() as? LifecycleOwner)?.let { lifecycleOwner ->
            val progressAdapter = IntegerCallbackAdapter(progressCallback)
            sheet.audioPlayerViewModel.progress.observe(lifecycleOwner) { position ->
                progressAdapter(position)
            }
        }
    }

    /**
     * If the owner is live, this subscribes the pill-text callback to recordingEvent. Nothing is
     * subscribed when that LiveData is null.
     */
    override fun removeObserver(lifecycleOwner: WeakReference<*>, pillTextCallback: PillTextLambda) {
        (lifecycleOwner.get() as? LifecycleOwner)?.let { lifecycleOwner ->
            sheet.audioRecordingViewModel.recordingEvent?.observe(lifecycleOwner) {
                pillTextCallback(it)
            }
        }
    }
}
