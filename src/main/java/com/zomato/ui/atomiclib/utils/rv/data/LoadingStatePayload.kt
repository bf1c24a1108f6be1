package com.zomato.ui.atomiclib.utils.rv.data

/** SnippetPayload under the name the listing's api-call listener sends it by. */
typealias LoadingStatePayload = SnippetPayload
