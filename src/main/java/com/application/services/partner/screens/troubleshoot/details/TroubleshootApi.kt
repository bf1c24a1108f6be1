package com.application.services.partner.screens.troubleshoot.details

/** The troubleshooting service. */
interface TroubleshootApi
