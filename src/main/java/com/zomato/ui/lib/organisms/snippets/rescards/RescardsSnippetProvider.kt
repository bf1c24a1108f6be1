package com.zomato.ui.lib.organisms.snippets.rescards

/** Marks snippet data shown by the restaurant-card family. */
interface RescardsSnippetProvider
