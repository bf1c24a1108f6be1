@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.datatransport.runtime

import android.database.Cursor
import android.util.Base64
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.util.PriorityMapping

// Merged cursor readers of the transport runtime's event store; [kind] names the case. Only case 3,
// the store's active-context reader (its callers name no other), is written here.
class r(@JvmField val kind: Int) : SQLiteEventStore.Function<Cursor, Any?> {

    /**
     * Each row (id, backend name, priority, extras) becomes one transport context; the extras
     * column holds Base64 text, or null when the context has none.
     */
    override fun apply(cursor: Cursor): Any? {
        val results = ArrayList<TransportContext>()
        while (cursor.moveToNext()) {
            val extras = cursor.getString(3)
            results.add(
                TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    .setExtras(if (extras == null) null else Base64.decode(extras, Base64.DEFAULT))
                    .build()
            )
        }
        return results
    }
}
