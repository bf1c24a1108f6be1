package com.application.services.partner.screens.troubleshoot.details

import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel

/** The troubleshooting details screen's model; made by the view model factory only, no screen reads it yet. */
class TroubleshootDetailsViewModel(
    private val repository: TroubleshootDetailsRepository,
    private val snippetCurator: SnippetCurator,
    private val state: TroubleshootDetailsState,
) : BaseViewModel()
