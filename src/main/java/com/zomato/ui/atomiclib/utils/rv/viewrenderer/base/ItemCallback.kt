package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/** Handed to a rail renderer by screens that follow its items of type T. */
interface ItemCallback<T>
