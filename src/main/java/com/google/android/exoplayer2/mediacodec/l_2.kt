/*
 * Orders values in one of three ways, picked by type: by a score provider with the higher score
 * first, by a wrapped two-argument function, or as Rects laid out by a staggered snippet. The
 * Rects are compared row-first or column-first according to the snippet's orientation. The target
 * is untyped and cast inside compare, so a target that does not match type fails at the first
 * comparison.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.exoplayer2.mediacodec

import android.graphics.Rect
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.StaggeredHorizontalSnippet
import kotlin.NoWhenBranchMatchedException

class l_2 : Comparator<Any?> {
    /** Selects which comparison [compare] performs. */
    @JvmField
    val type: Int
    /**
     * A score provider, a two-argument function or a StaggeredHorizontalSnippet, depending on
     * type.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    override fun compare(lhs: Any?, rhs: Any?): Int {
        val target = this.target
        return when (type) {
            0 -> {
                // MediaCodecUtil's sort by score: the higher score first.
                @Suppress("UNCHECKED_CAST")
                val scoreProvider = target as MediaCodecUtil.ScoreProvider<Any?>
                // Subtracting lhs from rhs sorts in descending order. With lhs scoring 5 and rhs
                // scoring 8, the result is 3, so rhs sorts first.
                scoreProvider.getScore(rhs) - scoreProvider.getScore(lhs)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as (Any?, Any?) -> Int
                // The function's sign is used as is, so the ordering is exactly the function's.
                function(lhs, rhs)
            }
            else -> {
                val snippet = target as StaggeredHorizontalSnippet
                val first = lhs as Rect
                val second = rhs as Rect
                // Only ordinals 0 and 1 have a branch, and any further orientation throws.
                when (snippet.orientation.ordinal) {
                    // Row first: order by top, then by left
                    0 -> {
                        // Tops 10 and 10 with lefts 5 and 20 give comesFirst true, so the result
                        // is -1.
                        val comesFirst = if (first.top == second.top) first.left < second.left else first.top < second.top
                        // Equal top and left give 0 in both directions.
                        if (comesFirst) -1 else if (first.top == second.top && first.left == second.left) 0 else 1
                    }
                    // Column first: order by left, then by top
                    1 -> {
                        // Lefts 0 and 0 with tops 30 and 10 give comesFirst false, and since the
                        // rects are not equal the result is 1.
                        val comesFirst = if (first.left == second.left) first.top < second.top else first.left < second.left
                        if (comesFirst) -1 else if (first.top == second.top && first.left == second.left) 0 else 1
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
