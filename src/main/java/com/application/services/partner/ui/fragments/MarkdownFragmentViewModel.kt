package com.application.services.partner.ui.fragments

import androidx.lifecycle.ViewModel
import com.application.services.partner.utils.markdown.MarkdownParser

/** Model of a page that shows server markdown. */
class MarkdownFragmentViewModel(val markdownParser: MarkdownParser) : ViewModel()
