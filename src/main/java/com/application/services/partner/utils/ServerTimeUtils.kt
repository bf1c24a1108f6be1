/*
 * Returns the current time in milliseconds, adding serverTimeOffset only while the remote flag
 * "should_use_server_time" is on; an offset of 2000 moves it two seconds ahead.
 */
package com.application.services.partner.utils

import com.application.services.partner.remoteconfig.RemoteConfig
import java.util.concurrent.TimeUnit

object ServerTimeUtils {
    var serverTimeOffset: Long = 0

    /**
     * Equals 15,000 milliseconds.
     */
    val maxTimeDiff = TimeUnit.SECONDS.toMillis(15)

    fun getCurrentTime(): Long {
        val adjustedCurrentTime =
            if (RemoteConfig.getBoolean(
                    "should_use_server_time",
                )
            ) {
                System.currentTimeMillis() + serverTimeOffset
            } else {
                System.currentTimeMillis()
            }

        return adjustedCurrentTime
    }
}
