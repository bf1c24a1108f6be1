package com.application.services.uikit.utils

/** ResourceUtils2 under the name most callers use; MerchantApp sets its context. */
typealias ResourceUtils = ResourceUtils2
