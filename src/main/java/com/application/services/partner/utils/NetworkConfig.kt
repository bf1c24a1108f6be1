package com.application.services.partner.utils

/** The network kit's client settings as the app hands them over. Timeouts in seconds. */
object NetworkConfig {
    val isRetryEnabled = true
    val isHttp2Enabled = true
    val isCacheEnabled = false
    val connectTimeout = 30L
    val readTimeout = 30L
    val isLoggingEnabled = false
    val isCompressionEnabled = true
    val isTracingEnabled = false
}
