package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.application.services.partner.data.repos.GenericBottomSheetRepo
import com.application.services.partner.utils.markdown.MarkdownParser

/** The server-driven bottom sheet's model, on the bottom-sheet calls. */
class GenericSnippetViewModel(
    val repo: GenericBottomSheetRepo,
    val markdownParser: MarkdownParser,
) : ViewModel()
