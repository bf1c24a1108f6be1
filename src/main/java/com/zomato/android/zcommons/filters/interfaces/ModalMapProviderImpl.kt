/*
 * Internal class whose initializer allocates an empty String-to-nullable-Boolean HashMap.
 */
package com.zomato.android.zcommons.filters.interfaces

import java.util.HashMap

internal class ModalMapProviderImpl {

    init {
        HashMap<String, Boolean?>()
    }
}
