package com.zomato.ui.lib.data

/** Marks snippet data that keeps the state of an animation it shows. */
interface AnimationStateHolder
