/*
 * Gson fills two visibility flags for outlet editing actions: name and address, and timings.
 */
package com.application.services.partner.data.model.firebaseentrypoints

import com.google.gson.annotations.SerializedName

/**
 * Both default to true, so each stays shown when its key is absent.
 */
data class OutletInfoEntryPointFlags(
    @SerializedName("should_show_outlet_edit_name_and_address") val shouldShowOutletEditNameAndAddress :Boolean = true,
    @SerializedName("should_show_edit_outlet_timing") val shouldShowEditOutletTiming  :Boolean = true,
)
