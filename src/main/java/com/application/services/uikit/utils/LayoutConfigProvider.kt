package com.application.services.uikit.utils

/* The accessors under the names some list models implement them by. */
typealias LayoutConfigProvider = LayoutConfigAccessor
typealias BgConfigProvider = BgConfigAccessor
