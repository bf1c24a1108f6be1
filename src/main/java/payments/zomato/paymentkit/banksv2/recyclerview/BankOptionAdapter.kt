package payments.zomato.paymentkit.banksv2.recyclerview

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.paymentkit.banks.ZBank

/** The banks page's list: a row per bank, with its name. */
class BankOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Any?>()

    /** The list shows these banks in place of the ones it showed. */
    fun setItems(banks: List<Any?>?) {
        items.clear()
        banks?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = (items[position] as? ZBank)?.bankName
    }

    override fun getItemCount(): Int = items.size
}
