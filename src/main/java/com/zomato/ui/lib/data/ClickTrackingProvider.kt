package com.zomato.ui.lib.data

/** Marks snippet data that decides for itself whether its clicks are tracked. */
interface ClickTrackingProvider
