package com.zeus.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.nps.SwitchObserver
import com.zeus.data.interfaces.DataItem
import com.zeus.data.models.SimpleEvent
import com.zeus.databinding.CardBinding
import com.zeus.domain.ZeusManager
import com.zeus.ui.viewHolders.CardViewHolder
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The event-log screen of the in-app debug tool (opened from its floating button): the logged events of the selected
 * source, newest first; a touch outside its content closes the app's screens (ViewTouchListener 4).
 */
class ZeusActivity : AppCompatActivity() {

    /** The user's actions on the screen, in order. */
    val actionFlow = MutableSharedFlow<ZeusUiAction>(extraBufferCapacity = 1)

    /** The log's list of events, once the screen shows it. */
    var recyclerView: RecyclerView? = null

    /** What the screen asks of the log; the merged observer (SwitchObserver case 14) carries it out. */
    val uiEvent = MutableLiveData<ZeusUiEvent>()

    private val adapter = EventLogAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ZeusActivity)
            adapter = this@ZeusActivity.adapter
        }
        recyclerView = list
        setContentView(list)
        ZeusManager.filteredLogs.observe(this) { adapter.submit(it) }
        uiEvent.observe(this, SwitchObserver(this, 14))
        uiEvent.value = ZeusUiEvent.Start
    }
}

/** The log's rows on the plain card; a row of another kind shows its kind's name and its content. */
class EventLogAdapter : RecyclerView.Adapter<CardViewHolder>() {
    private var rows: List<DataItem> = emptyList()

    fun submit(list: List<DataItem>) {
        rows = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(CardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = rows[position]
        holder.bind(item as? SimpleEvent ?: SimpleEvent(item.javaClass.simpleName, item.content, ""))
    }
}
