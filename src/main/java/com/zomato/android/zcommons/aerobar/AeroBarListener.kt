package com.zomato.android.zcommons.aerobar

/** A screen registered with [AeroBarManager] while it shows the aerobar; the stream stops when the last one leaves. */
interface AeroBarListener
