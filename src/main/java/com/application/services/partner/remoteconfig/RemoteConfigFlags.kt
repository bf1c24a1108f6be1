package com.application.services.partner.remoteconfig

/** Named feature flags over [RemoteConfig]. */
object RemoteConfigFlags {
    fun isSupportEscalationEnabled(): Boolean = RemoteConfig.getBoolean("is_support_escalation_enabled")
}
