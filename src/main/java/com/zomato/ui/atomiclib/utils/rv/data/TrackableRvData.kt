package com.zomato.ui.atomiclib.utils.rv.data

/** Marks a list item whose impression is tracked; SnappingRvData declares the tracking members it uses. */
interface TrackableRvData
