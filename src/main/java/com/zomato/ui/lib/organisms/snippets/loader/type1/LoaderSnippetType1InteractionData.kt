package com.zomato.ui.lib.organisms.snippets.loader.type1

/** What a tap on loader snippet type 1 hands to the listener. */
class LoaderSnippetType1InteractionData
