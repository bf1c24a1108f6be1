package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

/** Promo card view 3; the callers name only its listener, whose callbacks the commons snippet listener declares. */
class PromoView3Snippet {
    interface Interaction
}
