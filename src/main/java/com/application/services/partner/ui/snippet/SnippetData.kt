package com.application.services.partner.ui.snippet

import com.application.services.partner.screens.generic.model.GenericSnippetData

/** A server snippet (layout config and payload) under the name some responses use. */
typealias SnippetData = GenericSnippetData
