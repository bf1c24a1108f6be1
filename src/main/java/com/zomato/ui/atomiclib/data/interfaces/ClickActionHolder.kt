package com.zomato.ui.atomiclib.data.interfaces

/** A model whose click action the screen handles. */
interface ClickActionHolder : ClickActionProvider
