package com.zomato.ui.lib.organisms.snippets.rescards

/** Marks card data with its own background and border colours (read through the card's own model). */
interface CardColorProvider
