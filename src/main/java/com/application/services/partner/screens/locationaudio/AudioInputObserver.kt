/*
 * Forwards each emitted audio path to the sheet's player view model and requires the path to be
 * non-null.
 */
package com.application.services.partner.screens.locationaudio

import kotlin.jvm.internal.Lambda

class AudioInputObserver(val sheet: LocationAudioBottomSheet) : Lambda<Unit>(1), (String?) -> Unit {
    override fun invoke(it: String?) {
        sheet.playerViewModel.setAudioPath(it!!)
    }
}
