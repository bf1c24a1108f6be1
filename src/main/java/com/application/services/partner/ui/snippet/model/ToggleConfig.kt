package com.application.services.partner.ui.snippet.model

/** The on/off toggle an outlet card of the server carries; its screens hold and pass it on. */
class ToggleConfig
