package com.zomato.ui.atomiclib.utils

/** List helpers of the UI kit. */
object ListUtils2 {
    /** Whether [text] reads as a number. */
    @JvmStatic
    fun isValidNumber(text: String?): Boolean = text?.toDoubleOrNull() != null

    /** Whether [amount] is an amount that can be paid: above zero and finite. */
    @JvmStatic
    fun isValidAmount(amount: Double): Boolean = amount > 0 && amount.isFinite()

    /** The element at index, or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getElementAt(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItemAtIndex(index: Int, list: List<T>?): T? = getOrNull(index, list)

    /** [percent] percent of [total], rounded down: 25 of 1080 is 270. */
    @JvmStatic
    fun getPercentValue(total: Int, percent: Int): Int = total * percent / 100

    @JvmStatic
    fun <T> isNotNullOrEmpty(list: List<T>?): Boolean = !list.isNullOrEmpty()

    /** True when the activity is gone or going: nothing should be drawn or loaded for it. */
    @JvmStatic
    fun isActivityInvalid(activity: android.app.Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /** Finishes the activity unless it is already gone or going. */
    @JvmStatic
    fun finishActivity(activity: android.app.Activity?) {
        if (!isActivityInvalid(activity)) activity?.finish()
    }
}
