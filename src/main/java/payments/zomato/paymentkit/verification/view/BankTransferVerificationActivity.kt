package payments.zomato.paymentkit.verification.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/** The bank transfer verification flow's host; only what the kit's observers call is here. */
class BankTransferVerificationActivity : AppCompatActivity() {

    /** The flow's page now shown. */
    var currentPage: Int = 0
        private set

    /** Whether the page asks to set up a bank account (the outlet has none to verify). */
    var showsConfigureBankAccount: Boolean = false
        private set

    /** Asks to set up a bank account when there is [noData] to verify. */
    fun showToConfigureBankAccount(noData: Boolean) {
        showsConfigureBankAccount = noData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }

    companion object {
        /** The flow moved to [page]. */
        @JvmStatic
        fun changePage(activity: BankTransferVerificationActivity, page: Int) {
            activity.currentPage = page
        }
    }
}
