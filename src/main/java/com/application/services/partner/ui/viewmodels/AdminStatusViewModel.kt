package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.application.services.partner.data.repos.DeliverySettingsRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.utils.markdown.MarkdownParser

/** The delivery settings page's and its switch-off sheet's model. */
class AdminStatusViewModel(
    private val markdownParser: MarkdownParser,
    private val repo: DeliverySettingsRepo,
    private val snippetCurator: SnippetCurator,
) : ViewModel()
