package com.zomato.ui.atomiclib.utils

/** The partner kit's debounced click listener, under the name the atomic kit's callers use. */
typealias DebouncedOnClickListener = com.application.services.uikit.utils.DebouncedOnClickListener
