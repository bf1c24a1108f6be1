package com.zomato.ui.lib.data

/** Marks snippet data whose card is drawn over its gradient. */
interface GradientProvider
