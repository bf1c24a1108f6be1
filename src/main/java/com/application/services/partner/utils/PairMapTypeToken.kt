/*
 * Captures Map<String, Pair<String, String>> at runtime so Gson can deserialize it.
 */
package com.application.services.partner.utils

import com.google.gson.reflect.TypeToken

class PairMapTypeToken : TypeToken<Map<String, Pair<String, String>>>()
