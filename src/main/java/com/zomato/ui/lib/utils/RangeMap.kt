package com.zomato.ui.lib.utils

/**
 * Maps value from the range fromStart..fromEnd onto toStart..toEnd in a straight line: fromStart gives toStart,
 * fromEnd gives toEnd, the middle the middle. Values outside the first range land outside the second.
 */
fun mapRange(value: Float, fromStart: Float, fromEnd: Float, toStart: Float, toEnd: Float): Float =
    toStart + (value - fromStart) / (fromEnd - fromStart) * (toEnd - toStart)
