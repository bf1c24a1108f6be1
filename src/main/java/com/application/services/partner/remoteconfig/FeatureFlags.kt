package com.application.services.partner.remoteconfig

/** RemoteConfigFlags under the name the orders tab calls it by. */
typealias FeatureFlags = RemoteConfigFlags
