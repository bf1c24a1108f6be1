package com.application.services.partner.data.model.order

import com.application.services.partner.R
import com.application.services.partner.order.ui.viewrenderers.RatingOptionItem
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The rider row of a live order's card: the order and the rider the platform assigned to it ([data]).
 * Its rating list shows the rider's star rating and, once stars are given, the follow-up question that
 * rating leads to ([isExtraRiderList], [extraItems]); otherwise the outlet's feedback questions.
 */
data class RiderRowData(val orderItem: OrderItem, val data: RiderDetails) : ListItem {
    override fun getStableId(): String = "rider_${orderItem.id}"

    val orderState: String? get() = orderItem.status

    fun riderDetails(): RiderDetails = data

    /** The pickup block (arrival time, OTP, map) shows until the rider has the order. */
    fun isVisible(): Boolean = orderItem.status == OrderItem.IN_PREP || orderItem.status == OrderItem.READY

    /** The rider can be called: the server gave the rider's number. */
    fun isReminderSelected(): Boolean = !data.phone.isNullOrBlank()

    /** The question the star rating asks (the first rating question). */
    fun ratingQuestion(): FeedbackQuestion? = data.ratingData()?.ratingQuestions()?.firstOrNull()

    /** The follow-up question the stars picked lead to, if any are picked. */
    fun selectedRatingQuestion(): FeedbackQuestion? {
        val questionId = ratingQuestion()?.options()?.firstOrNull { it.isSelected }?.questionId() ?: return null
        return data.ratingData()?.ratingQuestions()?.firstOrNull { it.id() == questionId }
    }

    fun isExtraRiderList(): Boolean = ratingQuestion() != null

    /** The star row, then the options of the follow-up question the stars lead to. */
    fun extraItems(): List<ListItem> {
        val rating = ratingQuestion() ?: return emptyList()
        val followUp = selectedRatingQuestion()
        return listOf(RiderRateRatingModel(rating)) + followUp?.options().orEmpty().map {
            RatingOptionItem(it.id(), followUp?.id(), it.text, it.isSelected)
        }
    }
}

/** A question of the rider's rating or of the outlet's feedback; a LIST question is answered by its [options]. */
data class FeedbackQuestion(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("options") val options: List<QuestionOption>? = null,
) {
    fun id(): String? = id

    fun type(): String? = type

    fun options(): List<QuestionOption> = options.orEmpty()
}

/** An answer of a question; [questionId] is the question it leads to (a star rating's follow-up). */
data class QuestionOption(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("questionId") val questionId: String? = null,
    @Expose @SerializedName("isSelected") private var selected: Boolean = false,
) : ListItem {
    val isSelected: Boolean get() = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun id(): String? = id

    fun questionId(): String? = questionId

    override fun getStableId(): String = "option_$id"
}

/** The outlet's feedback on the rider as the server asks it: a title, the submit label, the questions. */
data class RiderFeedback(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("questionType") val questionType: String? = null,
    @Expose @SerializedName("widgetType") val widgetType: String? = null,
    @Expose @SerializedName("questions") val questions: List<FeedbackQuestion>? = null,
    @Expose @SerializedName("selectedQuestionId") val selectedQuestionId: String? = null,
    @Expose @SerializedName("isSubmitted") val isSubmitted: Boolean = false,
) {
    fun questions(): List<FeedbackQuestion>? = questions

    fun questionType(): String? = questionType

    fun widgetType(): String? = widgetType

    fun selectedQuestionId(): String? = selectedQuestionId

    fun isCompleted(): Boolean = isSubmitted
}

/**
 * How the feedback block shows [feedback]: before it is sent, its subtitle is the submit button's label
 * (enabled once every LIST question has an answer); once sent, the block is compact and the subtitle is text.
 */
class RiderFeedbackState(val feedback: RiderFeedback) {
    val title: String? get() = feedback.title
    val subtitle: String? get() = feedback.subtitle
    val isCompact: Boolean get() = feedback.isCompleted()
    val isSubtitleMode: Boolean get() = feedback.isCompleted()
    val isEnabled: Boolean get() = !feedback.isCompleted() && isAnswered()
    val buttonColor: Lazy<Int> = lazyOf(ResourceUtils2.getColor(R.color.sushi_blue_500))
    val buttonType: Lazy<Int> = lazyOf(0)
    val leadingIconRes: Int = 0

    private fun isAnswered(): Boolean =
        feedback.questions().orEmpty().filter { it.type() == "LIST" }.all { question -> question.options().any { it.isSelected } }

    /** The feedback's rows (a LIST question's options, an input question, or a question to open) and whether it can be sent. */
    fun loadItems(): Pair<List<ListItem>, Boolean> {
        val items = feedback.questions().orEmpty().flatMap { question ->
            when (question.type()) {
                "LIST" -> listOf(RiderRateQuestionModel(question)) + question.options()
                "INPUT_WIDGET", "INPUT_WIDGET_RBT" -> listOf(FeedbackInputQuestion(question))
                else -> listOf(RiderRateQuestionModel(question))
            }
        }
        return items to isEnabled
    }
}

/** A row the rider rating list shows for a question (its title). */
interface RiderQuestionRow : ListItem {
    val question: FeedbackQuestion
}

/** A feedback question's title; a tap asks the screen to open it (order action 17). */
data class RiderRateQuestionModel(override val question: FeedbackQuestion) : RiderQuestionRow {
    override fun getStableId(): String = "question_${question.id}"
}

/** A question answered in typed text; a tap asks the screen for the input (order action 19). */
data class FeedbackInputQuestion(override val question: FeedbackQuestion) : RiderQuestionRow {
    override fun getStableId(): String = "input_${question.id}"
}

/** The star row of the rider's rating. */
data class RiderRateRatingModel(val question: FeedbackQuestion) : ListItem {
    fun ratingQuestion(): FeedbackQuestion? = question

    override fun getStableId(): String = "rating_${question.id}"
}

/** A second rider sent for the order ([extraRiderData]), in the rider row's carousel. */
data class ExtraRiderInfoData(val extraRiderData: RiderDetails) : ListItem {
    override fun getStableId(): String = "extra_rider_${extraRiderData.name}"
}

/** A server message's text, for a row that shows it. */
fun formatMessage(message: AppMessage?): String? = message?.text
