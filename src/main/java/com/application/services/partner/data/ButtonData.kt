package com.application.services.partner.data

/** The server's button model under the name the partner models use. */
typealias ButtonData = com.application.services.uikit.utils.ButtonData
