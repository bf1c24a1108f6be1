// Stand-in for the analytics library's (Jumbo) event-table type: a list item of the partner UI kit
// carries its impression event in one; no member of it is called.
package com.library.zomato.jumbo2.tables

import java.io.Serializable

interface EventTable : Serializable
