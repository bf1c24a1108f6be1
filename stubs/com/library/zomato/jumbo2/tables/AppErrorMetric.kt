// Stand-in for the analytics library's (Jumbo) app-error-metrics table: the network kit's Cronet fallback builds
// one from a failed call, and a merged runnable sends it (JumboHelper.appErrorMetricJson).
package com.library.zomato.jumbo2.tables

class AppErrorMetric(
    val eventName: String?,
    val appVersion: String?,
    val clientName: String?,
    val deviceModel: String?,
    val osVersion: String?,
    val networkType: String?,
    val carrierName: String?,
    val ipAddress: String?,
    val errorMessage: String?,
    val stackTrace: String?,
    val connectionType: String?,
    val errorType: ErrorType?
) {
    /** What kind of failure the metric reports. */
    enum class ErrorType { API_ERROR }

    /** Fills the metric's fields one by one. */
    class Builder {
        var eventName: String? = null
        var appVersion: String? = null
        var clientName: String? = null
        var deviceModel: String? = null
        var osVersion: String? = null
        var networkType: String? = null
        var carrierName: String? = null
        var ipAddress: String? = null
        var errorMessage: String? = null
        var stackTrace: String? = null
        var connectionType: String? = null
        var errorType: ErrorType? = null

        fun build() = AppErrorMetric(
            eventName, appVersion, clientName, deviceModel, osVersion, networkType, carrierName, ipAddress,
            errorMessage, stackTrace, connectionType, errorType
        )
    }
}
