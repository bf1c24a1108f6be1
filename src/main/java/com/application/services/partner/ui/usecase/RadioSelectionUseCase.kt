package com.application.services.partner.ui.usecase

/** Selects one radio row of a group; see onRadioItemSelected. */
class RadioSelectionUseCase
