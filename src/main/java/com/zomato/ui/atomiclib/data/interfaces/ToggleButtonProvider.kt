package com.zomato.ui.atomiclib.data.interfaces

/** Marks snippet data that shows a toggle button. */
interface ToggleButtonProvider
