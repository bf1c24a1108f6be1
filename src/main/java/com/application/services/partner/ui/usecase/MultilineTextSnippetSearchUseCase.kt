package com.application.services.partner.ui.usecase

/** Filters a list of headed rows by a search query; see applySearch. */
class MultilineTextSnippetSearchUseCase
