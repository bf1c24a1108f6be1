package com.application.services.partner.order.databinding

/** The sheets' title bar (back, close, title, divider) under the name the refund sheet uses. */
typealias ListItemTitleBarBinding = TitleBarBinding
