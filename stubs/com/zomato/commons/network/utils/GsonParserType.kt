/*
 * Stand-in for the in-house network kit (com.zomato.commons.network), which no registry serves: the kinds of
 * Gson parser it hands out.
 */
package com.zomato.commons.network.utils

enum class GsonParserType {
    /** The app's own parser. */
    APP
}
