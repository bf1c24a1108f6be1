/*
 * Runs when the preview's dialog closes. It cancels the pending auto-dismiss, tells the shared
 * view model, adds one to a stored counter and posts a follow-up runnable on the fragment's view.
 */
package com.application.services.partner.promos.view

import android.content.DialogInterface
import com.application.services.partner.ads.view.AdPostRunnable
import com.application.services.partner.utils.AppPreferences

class PreviewDismissListener(
    val fragment: PreviewFragment,
    val dismissRunnable: Runnable
): DialogInterface.OnDismissListener {
    override fun onDismiss(p0: DialogInterface?) {
        // Removing the runnable stops it from firing for a dialog that is already gone.
        fragment.handlerDelegate.value.removeCallbacks(dismissRunnable)
        fragment.sharedViewModel?.successDialogDismissed?.postValue(true)
        fragment.sharedViewModel?.pitchDialogClosed?.postValue(true)
        // Counts how often the promo pitch dialog has been dismissed
        AppPreferences.storeInt(
            AppPreferences.getPreferenceInt(
                "promo_pitch_count",
                0
            ) + 1, "promo_pitch_count")

        // Nothing is posted when the fragment has no view.
        fragment.view?.post(
            AdPostRunnable(fragment, 5)
        )
    }
}
