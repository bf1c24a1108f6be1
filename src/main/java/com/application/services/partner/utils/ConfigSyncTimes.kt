package com.application.services.partner.utils

/**
 * When the app last fetched or saved each piece of configuration (epoch millis, 0 = not in this
 * process), so background work can skip a fetch made moments ago.
 */
object ConfigSyncTimes {
    @JvmField var secondaryConfig = 0L
    @JvmField var resDetails = 0L
    @JvmField var deviceDetails = 0L
    @JvmField var userProfile = 0L
    /** When the troubleshoot aerobar was last opened or dismissed. */
    @JvmField var troubleshootAerobar = 0L
}
