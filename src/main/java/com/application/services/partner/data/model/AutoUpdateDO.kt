/*
 * Describes an app update check: whether an update exists, its version, download URL, checksum and
 * polling frequency. It also keeps a file name and a check timer that have no JSON keys.
 */
package com.application.services.partner.data.model

import com.application.services.partner.utils.TimeConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AutoUpdateDO : Serializable {

    private var fileName: String? = null
    /**
     * Starts at three minutes in milliseconds.
     */
    private var updateCheckTimer = TimeConfig.THREE_MINUTES_MILLIS

    @Expose @SerializedName("update_available") private var updateAvailable: Int? = 0

    @Expose @SerializedName("available_version") private var availableVersion: String = ""

    @Expose @SerializedName("update_url") private var updateUrl: String = ""

    @Expose @SerializedName("checksum") private var checksum: String = ""

    @Expose @SerializedName("polling_frequency") private var pollingFrequency: Int? = 0

    /**
     * Gson uses a no-arg constructor when one exists, so JSON keys that are absent keep the
     * defaults above.
     */
    constructor()

    constructor(updateAvailable: Int?, availableVersion : String, updateUrl: String, checksum: String, pollingFrequency: Int?) {
        this.updateAvailable = updateAvailable
        this.availableVersion = availableVersion
        this.updateUrl = updateUrl
        this.checksum = checksum
        this.pollingFrequency = pollingFrequency
    }


    companion object {
        /**
         * Keep this value fixed: Java serialization rejects streams written under a different UID.
         */
        private const val serialVersionUID = 8581174408680221365L
    }

}
