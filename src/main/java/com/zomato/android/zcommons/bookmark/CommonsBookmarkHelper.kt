/*
 * A class with no members or body, so an instance holds no state and does nothing.
 */
package com.zomato.android.zcommons.bookmark

class CommonsBookmarkHelper
