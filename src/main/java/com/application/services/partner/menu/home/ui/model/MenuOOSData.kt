package com.application.services.partner.menu.home.ui.model

/** Out-of-service state of a menu entry, as the out-of-service curator reads and schedules it. */
class MenuOOSData
