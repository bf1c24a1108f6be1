package com.application.services.partner

import com.application.services.partner.remoteconfig.RemoteConfigFlags

/** RemoteConfigFlags under the name the orders tab's bell reads it by. */
typealias AppFeatures = RemoteConfigFlags
