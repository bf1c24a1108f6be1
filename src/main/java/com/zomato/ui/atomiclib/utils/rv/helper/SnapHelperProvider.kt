package com.zomato.ui.atomiclib.utils.rv.helper

/** Marks a list item that snaps its row; SnappingRvData declares the snap members it uses. */
interface SnapHelperProvider
