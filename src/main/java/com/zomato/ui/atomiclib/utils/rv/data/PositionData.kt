package com.zomato.ui.atomiclib.utils.rv.data

/** Marks the data a card's action button hands back with the click (a gallery page's container data). */
interface PositionData
