/*
 * Captures Map<String, List<String>> at runtime so Gson can deserialize it.
 */
package com.application.services.partner.utils

import com.google.gson.reflect.TypeToken

class StringListMapTypeToken : TypeToken<Map<String, List<String>>>()
