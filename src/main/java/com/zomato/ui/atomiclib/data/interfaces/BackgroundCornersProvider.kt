package com.zomato.ui.atomiclib.data.interfaces

/** Marks snippet data whose card background rounds its top and bottom corners (BaseSnippetData's radii). */
interface BackgroundCornersProvider
