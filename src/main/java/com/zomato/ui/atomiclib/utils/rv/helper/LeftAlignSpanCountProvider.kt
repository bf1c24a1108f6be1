package com.zomato.ui.atomiclib.utils.rv.helper

/** Marks items laid out from the left edge of a span grid. */
interface LeftAlignSpanCountProvider
