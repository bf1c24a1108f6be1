/*
 * Parses JSON text with org.json's tokener and flattens it into text lines, indented two spaces
 * per depth. Each scalar, key-value pair and array element gets one line, and each object or array
 * gets an opening and a closing line. An inner adapter shows each line as a TextView at the
 * current text size, and setJson rebuilds the lines and refreshes the list.
 */
package com.zeus.ui.jsonviewer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/** Shows a JSON text as a tree: one line a key or value, indented by its depth. */
class JsonRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    private val lines = ArrayList<String>()
    private var textSizeSp = 12f

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = LineAdapter()
    }

    /** Shows [json]; text that is not a JSON object or array throws [IllegalArgumentException]. */
    fun setJson(json: String) {
        // A parse error is rethrown as IllegalArgumentException, and the old lines stay shown
        // because they are cleared only after both checks pass.
        val root = try {
            JSONTokener(json).nextValue()
        } catch (e: JSONException) {
            throw IllegalArgumentException("Not JSON", e)
        }
        if (root !is JSONObject && root !is JSONArray) throw IllegalArgumentException("Not a JSON object or array")
        lines.clear()
        addLines(null, root, 0)
        adapter?.notifyDataSetChanged()
    }

    /** The lines' text size, in sp. */
    fun setTextSize(sizeSp: Float) {
        textSizeSp = sizeSp
        adapter?.notifyDataSetChanged()
    }

    /**
     * For {"a":[1,"x"]} the lines are {, then   "a": [, then     1, then     "x", then   ], then
     * }. Strings are quoted again, and other values print through their string form.
     */
    private fun addLines(key: String?, value: Any?, depth: Int) {
        val indent = "  ".repeat(depth)
        val label = if (key == null) indent else "$indent\"$key\": "
        when (value) {
            is JSONObject -> {
                lines += "$label{"
                value.keys().forEach { addLines(it, value.opt(it), depth + 1) }
                lines += "$indent}"
            }
            is JSONArray -> {
                lines += "$label["
                for (i in 0 until value.length()) addLines(null, value.opt(i), depth + 1)
                lines += "$indent]"
            }
            is String -> lines += "$label\"$value\""
            else -> lines += "$label$value"
        }
    }

    private inner class LineAdapter : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            object : ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder.itemView as TextView).apply {
                text = lines[position]
                // The size is applied at every bind, so setTextSize reaches all lines through the
                // full refresh it requests.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            }
        }

        override fun getItemCount(): Int = lines.size
    }
}
