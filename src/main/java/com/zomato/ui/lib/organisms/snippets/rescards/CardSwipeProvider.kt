package com.zomato.ui.lib.organisms.snippets.rescards

/** Marks card data whose pages can be swiped (read through the card's own model). */
interface CardSwipeProvider
