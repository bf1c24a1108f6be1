package com.application.services.partner.ui.usecase

/** Marks a form's required rows that have no input; see highlightUnselectedFields. */
class HighlightUnselectedFieldsUseCase
