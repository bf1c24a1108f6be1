/*
 * One-method contract: refresh takes and returns nothing, leaving what it reloads to each
 * implementer.
 */
package com.zomato.android.zcommons.baseinterface

interface Refreshable {
    fun refresh()
}
