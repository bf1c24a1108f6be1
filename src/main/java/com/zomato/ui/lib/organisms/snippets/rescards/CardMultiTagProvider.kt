package com.zomato.ui.lib.organisms.snippets.rescards

/** Marks card data with a multi-tag row (read through the card's own model). */
interface CardMultiTagProvider
