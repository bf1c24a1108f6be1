// Stand-in for the analytics library's (Jumbo) impression event that a server strip banner carries;
// no member of it is called.
package com.library.zomato.jumbo2.tables

class ImpressionEvent : EventTable
