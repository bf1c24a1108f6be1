/*
 * Picks role words from string resources according to whether AppPreferences marks the account as
 * store or alcobev. It formats those words into other resource strings and also wraps text into
 * lines of about 24 letters.
 */
package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2
import java.util.StringTokenizer
import java.util.regex.Pattern

object RoleStrings {

    val newlinePattern = Pattern.compile("[ ]*[\r\n]+[ ]*")

    val doubleNewlinePattern = Pattern.compile("[ ]*[\r\n]+[ \r\n]*[\r\n]+[ ]*")

    fun getStringForFoodRole(stringResource: Int): String {
        // Uses the uncapitalized name as the resource's format argument.
        val name = getFoodRoleName(false)
        return ResourceUtils2.mContext.resources.getString(stringResource, name)
    }

    fun getStringForOutletRole(stringResource: Int, capitalized: Boolean): String {
        val name = getOutletRoleName(capitalized)
        return ResourceUtils2.mContext.resources.getString(stringResource, name)
    }

    /**
     * Greedy word wrap over tokens separated by spaces.
     */
    fun wrapText(str : String): String {

        var rem = str
        // Splits on spaces only, so existing newlines or tabs stay inside tokens.
        val word = StringTokenizer(str, " ")

        val sb = StringBuilder(str.length)

        val lineLength = 24
        var len = 0
        while (word.hasMoreTokens()) {
            val tempo = word.nextToken()
            // Only letters are counted and spaces are not, so a line can run past 24 characters.
            // For example, a 20-letter word followed by a 5-letter word gives 25, which is over
            // 24, so the second word starts a new line. A first word longer than 24 produces a
            // leading newline, and the final trim removes it.
            if (tempo.length + len > lineLength) {
                sb.append("\n")
                len = 0
            }
            sb.append(tempo).append(" ")
            len += tempo.length
        }
        rem = sb.toString()

        return rem.trim()
    }

    fun getFoodRoleName(capitalized: Boolean): String {
        // Store and alcobev both map to R.string.order; any other account falls back to
        // R.string.food.
        val string = when {
            AppPreferences.isStore() -> R.string.order
            AppPreferences.isAlcobev() -> R.string.order
            else -> null
        } ?: R.string.food
        val res = ResourceUtils2.mContext.getString(string)
        // capitalize() uppercases only the first character.
        return if (capitalized) res.capitalize() else res
    }

    fun getPackingLabel(): String {
        val string = when {
            // Store and alcobev use R.string.packing; any other account gets R.string.tag_in_prep.
            // Unlike the other getters, the result is always capitalized.
            AppPreferences.isStore() -> R.string.packing
            AppPreferences.isAlcobev() -> R.string.packing
            else -> null
        } ?: R.string.tag_in_prep
        return ResourceUtils2.mContext.resources.getString(string).capitalize()
    }

    fun getOutletRoleName(capitalized: Boolean): String {
        val string = when {
            // Store and alcobev map to R.string.outlet; any other account falls back to
            // R.string.restaurant.
            AppPreferences.isStore() -> R.string.outlet
            AppPreferences.isAlcobev() -> R.string.outlet
            else -> null
        } ?: R.string.restaurant
        val res = ResourceUtils2.mContext.getString(string)
        return if (capitalized) res.capitalize() else res
    }
}
