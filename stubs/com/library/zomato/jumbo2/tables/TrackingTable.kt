// Stand-in for the analytics library's (Jumbo) tracking-table type: the partner UI kit's click
// actions name the table their events go to; no member of it is called.
package com.library.zomato.jumbo2.tables

import android.os.Parcelable

interface TrackingTable : Parcelable
