package com.zomato.ui.atomiclib.data.interfaces

/** Marks snippet data drawn over a gradient. */
interface GradientDataProvider
