package com.application.services.uikit.utils

/** ViewUtils2 under the name the orders tab and the order-alert screens call it by. */
typealias UiUtils = ViewUtils2
