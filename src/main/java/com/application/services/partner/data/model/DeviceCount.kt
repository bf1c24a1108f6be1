/*
 * Carries one nullable device count read from the device_count JSON key.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceCount (

    @SerializedName("device_count")
    @Expose
   val count: Int?
)
