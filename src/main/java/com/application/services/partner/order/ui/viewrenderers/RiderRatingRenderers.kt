package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.data.model.order.QuestionOption
import com.application.services.partner.data.model.order.RiderQuestionRow
import com.application.services.partner.data.model.order.RiderRateRatingModel
import com.application.services.partner.order.databinding.RiderRatingItemBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** An option chip of the rider rating's follow-up question; [isSelected] flips on a tap. */
data class RatingOptionItem(
    val optionId: String?,
    val questionId: String?,
    val text: String?,
    var isSelected: Boolean,
) : ListItem {
    val selected: Boolean get() = isSelected

    override fun getStableId(): String = "rating_option_${questionId}_$optionId"
}

/** A text row that shows its selection: picked rows are drawn selected. */
private fun TextView.showOption(text: String?, selected: Boolean) {
    this.text = text
    isSelected = selected
    alpha = if (selected) 1f else 0.6f
}

/**
 * The rider's star rating: the question, the stars given and the answer they stand for. Stars given by the
 * outlet pick that option of the question (the only one picked), then go to [listener].
 */
class RiderRateDelegate(val listener: ListItemListener) :
    ViewRenderer<RiderRateRatingModel, BindingViewHolder<RiderRateRatingModel>>(RiderRateRatingModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<RiderRateRatingModel> {
        val binding = RiderRatingItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        val holder = BindingViewHolder<RiderRateRatingModel>(binding)
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            val model = holder.item ?: return@setOnRatingBarChangeListener
            if (!fromUser) return@setOnRatingBarChangeListener
            model.question.options().forEachIndexed { index, option -> option.setSelected(index == rating.toInt() - 1) }
            listener.onItemClick(model, holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun bindViewHolder(model: RiderRateRatingModel, viewHolder: BindingViewHolder<RiderRateRatingModel>) {
        val binding = viewHolder.binding as RiderRatingItemBinding
        val options = model.question.options()
        val picked = options.indexOfFirst { it.isSelected }
        binding.ratingBar.numStars = options.size.coerceAtLeast(1)
        binding.ratingBar.stepSize = 1f
        binding.ratingBar.rating = (picked + 1).toFloat()
        binding.questionText.text = model.question.title
        binding.responseText.text = options.getOrNull(picked)?.text
    }
}

/** A follow-up option chip ([RatingOptionItem]): a tap flips it and goes to the listener. */
class RiderRatingOptionHandler(listener: ListItemListener) :
    CardTextRowVR<RatingOptionItem>(RatingOptionItem::class.java, { item, position ->
        item.isSelected = !item.isSelected
        listener.onItemClick(item, position)
    }) {
    override fun bind(model: RatingOptionItem, view: TextView) = view.showOption(model.text, model.isSelected)
}

/** A feedback question's title (to open, or to answer in text); a tap goes to the listener. */
class RiderQuestionHandler(listener: ListItemListener) :
    CardTextRowVR<RiderQuestionRow>(RiderQuestionRow::class.java, { item, position -> listener.onItemClick(item, position) }) {
    override fun bind(model: RiderQuestionRow, view: TextView) {
        view.text = model.question.title
    }
}

/** An answer of a feedback question ([QuestionOption]): a tap flips it and goes to the listener. */
class RiderRatingTextHandler(listener: ListItemListener) :
    CardTextRowVR<QuestionOption>(QuestionOption::class.java, { item, position ->
        item.setSelected(!item.isSelected)
        listener.onItemClick(item, position)
    }) {
    override fun bind(model: QuestionOption, view: TextView) = view.showOption(model.text, model.isSelected)
}
