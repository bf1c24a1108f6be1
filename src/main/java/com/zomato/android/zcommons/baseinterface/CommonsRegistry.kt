/*
 * Process-wide holder of one listener list, reached only through getInstance, which builds the
 * single instance on its first call.
 */
package com.zomato.android.zcommons.baseinterface

import java.util.concurrent.CopyOnWriteArrayList

class CommonsRegistry private constructor() {
    /**
     * Entries are typed Any; copy-on-write lets one thread iterate a snapshot while another adds.
     */
    val listeners = CopyOnWriteArrayList<Any>()

    companion object {
        private var instance: CommonsRegistry? = null

        // Lazily created singleton, guarded by double-checked locking
        fun getInstance(): CommonsRegistry {
            if (instance == null) {
                synchronized(CommonsRegistry::class) {
                    if (instance == null) {
                        instance = CommonsRegistry()
                    }
                }
            }
            return instance!!
        }
    }
}
