package com.zomato.chatsdk.activities

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.application.services.partner.R
import com.zomato.android.zcommons.referralScratchCard.view.ClickActionListener
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackPageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.views.ChatInputRow
import com.zomato.chatsdk.repositories.FeedbackActivityRepo
import com.zomato.chatsdk.viewmodels.FeedbackActivityVM
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The chat's feedback page: a scrolling column of input rows ([inputsContainer]) for the form of [feedbackId]
 * (asked in [conversationId]), held by [viewModel]: the form loads as the page opens, each question with its choices or
 * text field; its submit (the kit's click handler) sends the form, and the page then thanks the user.
 */
class FeedbackActivity : AppCompatActivity() {

    /** The page's input rows. */
    var inputsContainer: LinearLayout? = null
        private set

    var viewModel: FeedbackActivityVM? = null
        private set

    val feedbackId: String?
        get() = intent?.getStringExtra(KEY_FEEDBACK_ID)

    val conversationId: String?
        get() = intent?.getStringExtra(KEY_CONVERSATION_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        inputsContainer = container
        setContentView(ScrollView(this).apply { addView(container) })
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer {
                FeedbackActivityVM(FeedbackActivityRepo(RetrofitHelper.createService(ChatCoreApiService::class.java, "CHAT")))
            }
        })[FeedbackActivityVM::class.java]
        val repository = viewModel!!.repository
        // The form's questions, each with its choices or its text field, and the submit (the kit's case 11)
        repository.formResult.observe(this) { response ->
            val form = response.data?.form
            if (response.status != ResponseStatus.SUCCESS || form == null) return@observe showMessage(response.message)
            repository.feedbackPage = FeedbackPageResponse(form)
            container.removeAllViews()
            listOfNotNull(form.title, form.subtitle).forEach { container.addView(TextView(this).apply { text = it }) }
            form.questions?.forEach { question ->
                container.addView(TextView(this).apply { text = question.title })
                if (question.type == "text") {
                    val field = EditText(this).apply { doAfterTextChanged { question.textAnswer = it?.toString() } }
                    container.addView(ChatInputRow(this, NO_ROWS).apply { editText = field; addView(field) })
                } else question.options?.forEach { option ->
                    container.addView(CheckBox(this).apply {
                        text = option.title
                        setOnCheckedChangeListener { _, checked ->
                            option.selected = checked
                            // a single choice keeps only the last one picked
                            if (checked && question.type == "singleSelect") question.options.filter { it !== option }.forEach { other ->
                                other.selected = false
                                container.findViewWithTag<CheckBox>(other)?.isChecked = false
                            }
                        }
                        tag = option
                    })
                }
            }
            container.addView(Button(this).apply {
                setText(R.string.submit)
                setOnClickListener(ClickActionListener(this@FeedbackActivity, 11))
            })
        }
        repository.submitFeedbackLiveData.observe(this) { response ->
            when (response.status) {
                ResponseStatus.SUCCESS -> {
                    container.removeAllViews()
                    showMessage(getString(R.string.thanks_for_feedback))
                }
                ResponseStatus.LOADING -> Unit
                else -> showMessage(response.message)
            }
        }
        if (savedInstanceState == null) viewModel?.loadForm(conversationId, feedbackId)
    }

    /** A line of text under the form (the thanks, or why the form could not be loaded or sent). */
    private fun showMessage(message: String?) {
        inputsContainer?.addView(TextView(this).apply { text = message })
    }

    companion object {
        /** The text fields' rows take no row picks. */
        private val NO_ROWS = object : ChatInputRow.Listener {
            override fun onRowClicked(count: Int, id: String?) = Unit
        }

        const val KEY_FEEDBACK_ID = "feedback_id"
        const val KEY_CONVERSATION_ID = "conversation_id"
    }
}
