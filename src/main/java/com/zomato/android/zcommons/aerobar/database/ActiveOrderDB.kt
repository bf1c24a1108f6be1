/*
 * Abstract Room database that declares no DAOs and only an empty companion object.
 */
package com.zomato.android.zcommons.aerobar.database

import androidx.room.RoomDatabase

abstract class ActiveOrderDB : RoomDatabase() {

    companion object

}
