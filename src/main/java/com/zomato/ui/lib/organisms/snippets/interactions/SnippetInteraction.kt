package com.zomato.ui.lib.organisms.snippets.interactions

/** The common type of the callbacks a snippet hands its taps to. */
interface SnippetInteraction
