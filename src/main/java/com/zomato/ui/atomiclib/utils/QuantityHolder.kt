package com.zomato.ui.atomiclib.utils

/** An item carrying the count a stepper on it shows. */
interface QuantityHolder {
    var quantity: Int
}
