package com.application.services.partner.utils

/** The value stored for [key], or [default] when the map holds none (or holds null) for it. */
fun <K, V> Map<K, V>.getValueOrDefault(key: K, default: V): V = this[key] ?: default
