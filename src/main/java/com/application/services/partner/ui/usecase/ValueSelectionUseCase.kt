package com.application.services.partner.ui.usecase

/** Picks a form's values from a list of options; its steps live with the forms that use it. */
class ValueSelectionUseCase
