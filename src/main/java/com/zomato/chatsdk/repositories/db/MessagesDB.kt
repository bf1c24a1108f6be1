package com.zomato.chatsdk.repositories.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The chat's local store: the messages of each conversation the window has shown, read back when it opens again.
 * Plain SQLite, one store per application (kept in [instance]); an upgrade drops and recreates its table.
 */
class MessagesDB(context: Context, name: String) : SQLiteOpenHelper(context, name, null, VERSION) {

    private val messagesDao by lazy { MessagesDao(this) }

    fun messagesDao(): MessagesDao = messagesDao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE ${MessagesDao.TABLE_NAME} (message_id TEXT PRIMARY KEY NOT NULL, client_id INTEGER, " +
                "user_id TEXT, conversation_id TEXT, chat_id TEXT, item TEXT NOT NULL, saved_at INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS ${MessagesDao.TABLE_NAME}")
        onCreate(db)
    }

    companion object {
        private const val VERSION = 4

        @Volatile
        var instance: MessagesDB? = null
    }
}
