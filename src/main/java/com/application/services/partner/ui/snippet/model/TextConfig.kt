package com.application.services.partner.ui.snippet.model

/** A server text config under the name some models and helpers use (TextConfig.getFontStyle, ...). */
typealias TextConfig = ZMTextConfig
