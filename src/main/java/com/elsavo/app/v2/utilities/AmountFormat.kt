package com.elsavo.app.v2.utilities

import java.util.Locale

/** An amount as the supplies pages show it after the rupee sign: whole amounts without decimals, others with two. */
fun Double.formatAmount(): String =
    if (this % 1.0 == 0.0) String.format(Locale.ENGLISH, "%,.0f", this) else String.format(Locale.ENGLISH, "%,.2f", this)
