package com.application.services.partner.screens.troubleshoot.details

/** What the troubleshooting details screen shows; a fresh one per view model. */
class TroubleshootDetailsState
