package com.application.services.partner.ui.viewrenderers

/** The helpline list's rows (ActionItem) are the kit's two-text rows; a tap goes to the screen. */
typealias HelplineItemRenderer = TwoTextIconVR
