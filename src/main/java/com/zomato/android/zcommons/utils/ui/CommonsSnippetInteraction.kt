package com.zomato.android.zcommons.utils.ui

/** The snippet interaction handler under the name the generic sheet gives it. */
typealias CommonsSnippetInteraction = SnippetInteractionProvider
