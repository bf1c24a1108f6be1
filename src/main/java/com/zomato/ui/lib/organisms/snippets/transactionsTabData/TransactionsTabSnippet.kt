package com.zomato.ui.lib.organisms.snippets.transactionsTabData

/** The transactions tab snippet; the callers name only its listener, whose tab callback the commons snippet listener declares. */
class TransactionsTabSnippet {
    interface Interaction
}
