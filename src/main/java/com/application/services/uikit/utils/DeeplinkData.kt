package com.application.services.uikit.utils

/** DeeplinkItem under the name some list items implement it by. */
typealias DeeplinkData = DeeplinkItem
