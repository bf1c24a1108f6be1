/*
 * Captures the TriangleData type for Gson to use when deserializing.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.reflect.TypeToken

class TriangleDataToken : TypeToken<TriangleData>()
