package com.zomato.ui.lib.organisms.snippets.rescards

/** Marks card data shown in pages (read through the card's own model). */
interface CardPagerProvider
