/*
 * Captures the generic type Any for Gson by subclassing TypeToken.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
