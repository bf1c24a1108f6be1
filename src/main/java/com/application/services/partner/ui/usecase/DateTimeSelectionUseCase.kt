package com.application.services.partner.ui.usecase

/** Picks a form's date and time; its steps live with the forms that use it. */
class DateTimeSelectionUseCase
