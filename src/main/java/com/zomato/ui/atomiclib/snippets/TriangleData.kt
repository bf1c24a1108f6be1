package com.zomato.ui.atomiclib.snippets

/** The type TriangleDataToken hands to Gson; its callers read no fields of it. */
class TriangleData
