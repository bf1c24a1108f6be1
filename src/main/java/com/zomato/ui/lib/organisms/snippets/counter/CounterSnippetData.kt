/*
 * Holds the counter's integer read from the JSON key "value"; null when the key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CounterSnippetData(@SerializedName("value") @Expose val value: Int? = null) : Serializable
