/* Stand-in for the in-house commons kit's event bus (com.zomato.commons.events), which no registry serves: a key that names itself. */
package com.zomato.commons.events

interface EventKeyProvider {
    fun getKey(): String?
}
