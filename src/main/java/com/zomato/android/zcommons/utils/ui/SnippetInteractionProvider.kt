package com.zomato.android.zcommons.utils.ui

/** Handles the interactions of the commons kit's snippets for one screen of a module. */
open class SnippetInteractionProvider
