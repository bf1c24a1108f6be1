/*
 * Holds one audio player list row: fixed fields such as id and edit permission, and var fields for
 * loading, player state, seekbar and timer text that are changed in place on the same instance.
 * Layout and background settings are delegated to holders created per instance.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.screens.locationaudio.model.RecordAudioInstruction
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class AudioPlayerRVData(
    val id: String,
    val isEditAllowed: Boolean,
    val actionIconFont: String,
    var isLoading: Boolean,
    val recordAudioInstruction: RecordAudioInstruction? = null,
    var playerState: Int = -1,
    val recordingState: Int = 0,
    var seekbarProgress: Int = 0,
    var seekbarMaxTime: Int = 0,
    var timerText: String = "",
    val audioPlayerDefaultText: TextData? = null,
) : ListItem, LayoutConfigAccessor by ConfigHolder(), BgConfigAccessor by BgConfigHolder() {
    /**
     * The id alone is the stable id, so changing the var fields in place keeps the row's identity.
     */
    override fun getStableId(): String {
        return id
    }
}
