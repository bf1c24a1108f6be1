package com.zomato.ui.atomiclib.snippets

import com.zomato.android.zcommons.genericForm.GenericFormSnippetConfig

/** The server's "snippet_config" of one snippet in a list (corner radii, highlight, border): the form page's model. */
typealias SnippetConfig = GenericFormSnippetConfig
