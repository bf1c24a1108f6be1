package payments.zomato.paymentkit.cards.addcard

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.common.PaymentsGlobalStore

/**
 * The add-card page, opened with the card's payment subtype: the card's number, expiry (MM/YY) and name, saved to the
 * user's payments account (the server refuses a card it can't take, its message shown); the card saved goes back to
 * the page that opened it (its "card").
 */
class ZomatoAddCardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_add_card)
        setTitle(R.string.payments_add_card)
        findViewById<Button>(R.id.add_card_save).setOnClickListener { save(it as Button) }
    }

    private fun field(id: Int) = findViewById<EditText>(id).text.toString().trim()

    private fun save(button: Button) {
        val body = FormBody.Builder()
            .add("card_number", field(R.id.add_card_number).replace(" ", ""))
            .add("expiry", field(R.id.add_card_expiry))
            .add("card_name", field(R.id.add_card_name))
            .build()
        button.isEnabled = false
        lifecycleScope.launch {
            val saved = runCatching { PaymentsGlobalStore.globalService?.addCard(body)?.body()?.responseContainer }.getOrNull()
            button.isEnabled = true
            if (saved?.status == "success" && saved.cardId != null) {
                setResult(RESULT_OK, Intent().putExtra("card", ZomatoCard(saved.cardId)))
                finish()
            } else {
                Toast.makeText(this@ZomatoAddCardActivity, saved?.message ?: getString(R.string.payments_generic_error_message), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
