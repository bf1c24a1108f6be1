package com.zomato.ui.atomiclib.snippets

/** Marks snippet data a list shows as a snippet of its own (restaurant card v2 type 3). */
interface SnippetProvider
