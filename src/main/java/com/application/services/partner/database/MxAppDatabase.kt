package com.application.services.partner.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.application.services.partner.MerchantApp
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.database.dao.OrderDao

/**
 * The app's local database: the last copy of each order and the order ids of each list, read when
 * the network fails. Plain SQLite, one store per application.
 */
class MxAppDatabase private constructor(val context: Context) :
    SQLiteOpenHelper(context, "mx_app.db", null, 1) {

    private val orderDao by lazy { OrderDao(this) }

    fun orderDao(): OrderDao = orderDao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE ${OrderItem.TABLE_NAME} (id TEXT PRIMARY KEY NOT NULL, item TEXT NOT NULL)")
        db.execSQL("CREATE TABLE order_ids (order_id TEXT NOT NULL, order_id_tag TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private var current: MxAppDatabase? = null

        val instance: MxAppDatabase
            @Synchronized get() {
                val app = MerchantApp.getInstance()
                return current?.takeIf { it.context === app } ?: MxAppDatabase(app).also { current = it }
            }
    }
}
