package com.application.services.uikit.utils

/** ViewUtils2 under the name the kit's renderers call it by. */
typealias ViewUtils = ViewUtils2
