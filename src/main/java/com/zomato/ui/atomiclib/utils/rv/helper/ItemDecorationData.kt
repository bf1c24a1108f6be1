package com.zomato.ui.atomiclib.utils.rv.helper

/** A list item that the list's decorations draw around. */
interface ItemDecorationData
