package com.zomato.ui.lib.organisms.snippets.rescards

/** Marks card data whose span in a grid the list sets. */
interface SpanConfigProvider
