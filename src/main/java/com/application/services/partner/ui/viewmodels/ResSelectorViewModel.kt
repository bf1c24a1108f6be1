package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.application.services.partner.data.repos.ResSelectorRepo
import com.application.services.partner.utils.markdown.MarkdownParser

/** The outlet picker's model. */
class ResSelectorViewModel(
    private val repo: ResSelectorRepo,
    private val markdownParser: MarkdownParser,
) : ViewModel()
