package payments.zomato.paymentkit.banksv2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.banksv2.recyclerview.BankOptionAdapter

/** The banks page (net banking, bank transfer): the banks the user can pick, in a list made in code. */
class BankOptionsActivity : AppCompatActivity() {

    val adapter = BankOptionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
    }

    companion object {
        /** The banks page's answer: its banks fill the list. */
        @JvmStatic
        fun onBankObjectResponse(activity: BankOptionsActivity, response: BankObjectWrapper) =
            submitBanks(activity.adapter, response.banks)

        @JvmStatic
        fun submitBanks(adapter: BankOptionAdapter, banks: List<Any?>?) = adapter.setItems(banks)
    }
}
