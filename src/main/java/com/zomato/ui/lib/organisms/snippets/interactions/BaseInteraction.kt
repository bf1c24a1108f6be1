package com.zomato.ui.lib.organisms.snippets.interactions

/** SnippetInteraction under the name the cards' callback interfaces extend. */
typealias BaseInteraction = SnippetInteraction
