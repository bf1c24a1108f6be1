package com.zomato.android.zcommons.aerobar

/**
 * Marker interface.
 * **/
interface AerobarMarker
