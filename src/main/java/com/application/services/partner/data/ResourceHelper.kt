package com.application.services.partner.data

/** The colour helpers under the name some list models call them by. */
typealias ResourceHelper = PartnerUtils
