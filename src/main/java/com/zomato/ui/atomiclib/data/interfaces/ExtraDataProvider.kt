package com.zomato.ui.atomiclib.data.interfaces

/** A model shown inside another snippet, whose extra data it belongs to: parentId names that snippet. */
interface ExtraDataProvider : ParentIdProvider
