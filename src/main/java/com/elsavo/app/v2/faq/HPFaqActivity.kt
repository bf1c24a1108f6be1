/*
 * Lists questions passed in the intent. onCreate reads the header and a parcelable list of
 * Questions.Faq entries from the extras. It hands the list to a private ListAdapter, which binds
 * each question and its answer into the platform's two-line list row, with DiffUtil matching
 * entries by their question text.
 */
package com.elsavo.app.v2.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.ActivityHpFaqBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.Questions

/**
 * The supplies module's questions page: the header ("faq_header") as its title and the questions ("faq_list"),
 * each with its answer.
 */
class HPFaqActivity : BaseHPActivity() {

    /**
     * Kept as a Lazy object, so onCreate reads it through value; the binding is inflated on that
     * first read.
     */
    val bindingLazy = lazy { ActivityHpFaqBinding.inflate(layoutInflater) }

    /** The slot DispatchingObserver 23 submits rows to (the widget list's, when it joins); the intent's questions have their own list. */
    var adapter: ListAdapter<*, *>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindingLazy.value
        setContentView(binding.root)
        // A missing extra leaves the title empty.
        binding.toolbarTitle.text = intent.getStringExtra("faq_header")
        val faqAdapter = FaqAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = faqAdapter
        // When the extra is absent this is null, and submitting null leaves the list empty.
        faqAdapter.submitList(intent.getParcelableArrayListExtra<Questions.Faq>("faq_list"))
    }

    /** A question over its answer. */
    private class FaqAdapter : ListAdapter<Questions.Faq, FaqAdapter.Holder>(Diff) {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * text1 and text2 are the two text views of simple_list_item_2, the layout inflated
             * below.
             */
            val question: TextView = view.findViewById(android.R.id.text1)
            val answer: TextView = view.findViewById(android.R.id.text2)
        }

        /**
         * The row is inflated against the parent for its layout params but not attached, since
         * RecyclerView adds it itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val faq = getItem(position)
            holder.question.text = faq.question
            holder.answer.text = faq.answer
        }

        private object Diff : DiffUtil.ItemCallback<Questions.Faq>() {
            /**
             * Entries with the same question count as the same item, so a changed answer is
             * rebound in place rather than removed and inserted.
             */
            override fun areItemsTheSame(oldItem: Questions.Faq, newItem: Questions.Faq) =
                oldItem.question == newItem.question

            /**
             * This uses Questions.Faq's equals; unless it is overridden, that compares references,
             * and each new list then rebinds every row.
             */
            override fun areContentsTheSame(oldItem: Questions.Faq, newItem: Questions.Faq) = oldItem == newItem
        }
    }
}
