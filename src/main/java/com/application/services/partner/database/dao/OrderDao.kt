/*
 * Stores orders and tagged lists of order ids in the app's SQLite database, and moves every query
 * onto Dispatchers.IO. Orders are kept as Gson JSON in OrderItem's table, keyed by id, so a save
 * replaces the earlier copy and a read rebuilds the object. Order ids are kept in order_ids as
 * (id, tag) rows. saveOrderIdsWithTag swaps a tag's whole list in one transaction by calling
 * deleteByTag and then insertAll.
 */
package com.application.services.partner.database.dao

import android.content.ContentValues
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.database.MxAppDatabase
import com.application.services.partner.database.model.OrderIdEntity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads and writes the cached orders and the tagged order-id lists, off the main thread. */
class OrderDao(private val database: MxAppDatabase) {
    private val gson = Gson()

    /**
     * Returns the rows whose tag equals tag, in cursor order. An unknown tag gives an empty list,
     * and rows stored with a null tag never match, because SQL equality with NULL is never true.
     */
    suspend fun getOrderIds(tag: String): List<OrderIdEntity> = withContext(Dispatchers.IO) {
        database.readableDatabase.rawQuery(
            "SELECT order_id, order_id_tag FROM order_ids WHERE order_id_tag = ?", arrayOf(tag)
        ).use { cursor ->
            buildList { while (cursor.moveToNext()) add(OrderIdEntity(cursor.getString(0), cursor.getString(1))) }
        }
    }

    suspend fun getOrderIdsByTag(tag: String): List<OrderIdEntity> = getOrderIds(tag)

    suspend fun insertOrder(entity: OrderIdEntity) = insertAll(listOf(entity))

    /**
     * Inserts one row per entity without looking for existing rows, so the same id and tag added
     * twice is stored twice. An empty list writes nothing.
     */
    suspend fun insertAll(entities: List<OrderIdEntity>) = withContext(Dispatchers.IO) {
        val db = database.writableDatabase
        entities.forEach { db.insert("order_ids", null, ContentValues().apply { put("order_id", it.orderId); put("order_id_tag", it.orderIdTag) }) }
    }

    suspend fun deleteByTag(tag: String) = withContext(Dispatchers.IO) {
        database.writableDatabase.delete("order_ids", "order_id_tag = ?", arrayOf(tag))
    }

    /** Replaces the ids stored under [tag] by [orderIds], in one transaction. */
    suspend fun saveOrderIdsWithTag(tag: String, orderIds: List<String?>?) = withContext(Dispatchers.IO) {
        val db = database.writableDatabase
        db.beginTransaction()
        try {
            // The coroutine already runs on Dispatchers.IO, so the nested withContext calls in
            // deleteByTag and insertAll stay on this thread. That matters because an SQLite
            // transaction belongs to the thread that began it.
            deleteByTag(tag)
            // A null list and null entries add nothing. For example, tag "new" with ids ["a",
            // null] ends with the single row ("a", "new").
            insertAll(orderIds.orEmpty().filterNotNull().map { OrderIdEntity(it, tag) })
            // endTransaction commits only after this mark. If either step throws, the finally
            // block rolls both steps back and the old ids remain.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    suspend fun saveOrderItems(vararg items: OrderItem) = withContext(Dispatchers.IO) {
        val db = database.writableDatabase
        items.forEach {
            // CONFLICT_REPLACE writes the new JSON over an order already stored under the same id,
            // so saving an order twice leaves one row.
            db.insertWithOnConflict(OrderItem.TABLE_NAME, null, ContentValues().apply { put("id", it.id); put("item", gson.toJson(it)) },
                android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    suspend fun getOrderItem(orderId: String): OrderItem? = withContext(Dispatchers.IO) {
        // Reads only the first matching row, and returns null when no order is stored under the
        // id.
        database.readableDatabase.rawQuery("SELECT item FROM ${OrderItem.TABLE_NAME} WHERE id = ?", arrayOf(orderId)).use { cursor ->
            if (cursor.moveToFirst()) gson.fromJson(cursor.getString(0), OrderItem::class.java) else null
        }
    }

    suspend fun deleteOrder(item: OrderItem) = withContext(Dispatchers.IO) {
        database.writableDatabase.delete(OrderItem.TABLE_NAME, "id = ?", arrayOf(item.id))
    }
}
