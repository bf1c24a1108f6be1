package com.application.services.partner.ui.usecase

/** Checks a selection form's inputs; see areInputsValid. */
class InputValidationUseCase
