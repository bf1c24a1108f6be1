package com.zomato.ui.atomiclib.utils.rv.data

/** SnippetPayload under the name the restaurant cards take it by (show or hide the card's loader). */
typealias ProgressLoaderPayload = SnippetPayload
