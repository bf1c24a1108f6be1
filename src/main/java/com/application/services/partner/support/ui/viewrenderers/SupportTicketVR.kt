package com.application.services.partner.support.ui.viewrenderers

/** The support ticket row under the name the kitchen audit page uses. */
typealias SupportTicketVR = SFTicketPreviewVR
