package com.application.services.partner.ui.usecase

/** The go-offline sheet's choices of when the outlet comes back online by itself. */
class OutletAutoTurnOnUseCase
