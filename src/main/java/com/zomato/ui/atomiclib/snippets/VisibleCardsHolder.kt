package com.zomato.ui.atomiclib.snippets

/** Card data that carries how many cards of its rail the server wants on screen at once ("visible_cards"). */
interface VisibleCardsHolder {
    var visibleCards: Float?
}
