/*
 * Runs as a foreground service that, while alive, keeps a draggable floating button over other
 * apps and feeds a set of shared data sources into four aggregate LiveData streams in
 * DefaultDataSource. onCreate sets the refreshing flag, posts the notification, adds the overlay
 * only when drawing over other apps is allowed, and starts each source once through its isStarted
 * flag, hooking up its network, MQTT or Jumbo listener where it has one. It then registers every
 * source's All and Live results and counts with the aggregates and binds the router. onDestroy
 * undoes these steps: it removes the overlay, resets each source's flag and lists, detaches its
 * listeners and removes every registration, so a later onCreate can add them again. The service
 * also observes the process lifecycle to keep the button visible.
 */
package com.zeus.domain

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.application.services.partner.R
import com.application.services.partner.utils.AppUtils
import com.google.gson.GsonBuilder
import com.library.zomato.jumbo2.Jumbo
import com.zeus.GlobalFlags
import com.zeus.data.DataStreamRouter
import com.zeus.data.FilterType
import com.zeus.data.dataStreams.CategoryDataSource
import com.zeus.data.dataStreams.DefaultDataSource
import com.zeus.data.dataStreams.MqttStreamListener
import com.zeus.data.dataStreams.NetworkStreamListener
import com.zeus.data.dataStreams.SourceEight
import com.zeus.data.dataStreams.SourceEleven
import com.zeus.data.dataStreams.SourceFive
import com.zeus.data.dataStreams.SourceFour
import com.zeus.data.dataStreams.SourceNine
import com.zeus.data.dataStreams.SourceOne
import com.zeus.data.dataStreams.SourceSeven
import com.zeus.data.dataStreams.SourceSix
import com.zeus.data.dataStreams.SourceTen
import com.zeus.data.dataStreams.SourceThree
import com.zeus.ui.ZeusFabTouchListener
import com.zomato.commons.network.NetworkObservers
import com.zomato.mqtt.common.MqttListeners

import kotlin.jvm.internal.Ref

class ZeusService : Service(), LifecycleObserver {
    /**
     * Started-only service: binding is refused, so clients control it through start and stop
     * intents alone.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Paired with the postValue(false) at the top of onDestroy, so the flag is true exactly
        // while a service instance is alive.
        GlobalFlags.isRefreshing.postValue(true)
        // The notification names NOTIFICATION_CHANNEL_ID; on Android O and later that channel must
        // exist before startForeground shows it, which the block below ensures.
        val notificationBuilder =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_zeus)
                setContentTitle("Zeus")
                setContentText("Greek god Zeus is working")
            }
        val notification = notificationBuilder.build()

        // Create and register the notification channel in the system
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // NotificationChannel exists only from API 26, hence the version check; IMPORTANCE_LOW
            // shows the notification without sound.
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "Zeus", NotificationManager.IMPORTANCE_LOW)
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // Make the service run in foreground with the notification
        startForeground(NOTIFICATION_ID, notification)

        // Lets process-wide lifecycle events reach updateFabVisibility; the matching
        // removeObserver is the second-to-last step of onDestroy.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // fabView is still null here, because the overlay is created further down, so this call
        // and any catch-up events dispatched by addObserver leave nothing to show; later process
        // events are the ones that act on the button.
        updateFabVisibility()

        // Both the overlay setup below and the removeView in onDestroy are skipped when this stays
        // null.
        windowManager =
            getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        // Without the permission to draw over other apps the overlay can't be added either.
        if (!AppUtils.canDrawOverlays(this)) windowManager = null

        // Runs only when a WindowManager was obtained and overlay permission was granted;
        // otherwise fabView stays null and the service runs without a button.
        windowManager?.let { manager ->
            val layout = LayoutInflater.from(this).inflate(R.layout.zeus_fab_view, null, false)

            // The no-argument Handler binds to the looper of the calling thread, which is the main
            // thread in onCreate.
            val handler = Handler()
            val runnable = com.google.android.material.bottomappbar.a_2(layout, 1)

            // The listener gets the handler, the runnable and updateViewInWindow, through which it
            // re-applies the window layout after the button moves.
            layout.setOnTouchListener(
                ZeusFabTouchListener(handler, runnable, ::updateViewInWindow)
            )

            // Stored before addView, so updateViewInWindow and onDestroy can reach the view once
            // it is in the window.
            fabView = layout
            // addView attaches the overlayParams object to the view as its layoutParams, which is
            // what updateViewInWindow passes back to updateViewLayout.
            manager.addView(layout, overlayParams())
        }

        // Each isStarted flag is shared state that onDestroy resets to false, so a source's
        // listener is registered at most once per start and stop cycle.
        if (!CategoryDataSource.isStarted) {
            CategoryDataSource.isStarted = true
            // Registered globally with NetworkObservers; onDestroy removes this same instance
            // through networkListener before clearing the field.
            CategoryDataSource.networkListener = NetworkStreamListener(CategoryDataSource)
            CategoryDataSource.networkListener?.let { NetworkObservers.observers.add(it) }
        }
        if (!SourceEight.isStarted) {
            SourceEight.isStarted = true
            // SourceEight's listener is also given its buffer, which onDestroy empties with
            // setLength(0).
            SourceEight.networkListener = NetworkStreamListener(SourceEight, SourceEight.buffer)
            SourceEight.networkListener?.let { NetworkObservers.observers.add(it) }
        }
        if (!SourceOne.isStarted) {
            SourceOne.isStarted = true
            // The listener installed on Jumbo here is removed again when onDestroy sets
            // Jumbo.eventListener to null.
            Jumbo.eventListener = com.google.android.exoplayer2.analytics.l_2(Ref.ObjectRef<Any?>(), 25)
        }
        if (!SourceFour.isStarted) {
            SourceFour.isStarted = true
            GsonBuilder().setPrettyPrinting().create()
        }
        if (!SourceFive.isStarted) {
            SourceFive.isStarted = true
            GsonBuilder().setPrettyPrinting().create()
        }
        if (!SourceSix.isStarted) {
            SourceSix.isStarted = true
            GsonBuilder().setPrettyPrinting().create()
        }
        if (!SourceThree.isStarted) {
            SourceThree.isStarted = true
            GsonBuilder().setPrettyPrinting().create()
        }
        if (!SourceSeven.isStarted) {
            SourceSeven.isStarted = true
            GsonBuilder().setPrettyPrinting().create()
        }
        if (!SourceNine.isStarted) {
            SourceNine.isStarted = true
            // Added to the global MqttListeners list; onDestroy removes the same instance before
            // clearing mqttListener.
            SourceNine.mqttListener = MqttStreamListener()
            SourceNine.mqttListener?.let { MqttListeners.listeners.add(it) }
        }

        // All
        val alldatac = DefaultDataSource.allResults
        // Each callback overwrites the aggregate, so it holds whichever source emitted last, not a
        // merge: if SourceSix emits 5 items and then SourceFour emits 3, allResults holds
        // SourceFour's 3. MediatorLiveData throws if a source is added again with a different
        // observer, so every addSource here depends on the matching removeSource in onDestroy.
        alldatac.addSource(SourceOne.getResults(FilterType.All)) { alldatac.value = it }
        alldatac.addSource(CategoryDataSource.getResults(FilterType.All)) { alldatac.value = it }
        alldatac.addSource(SourceFour.getResults(FilterType.All)) { alldatac.value = it }
        alldatac.addSource(SourceFive.getResults(FilterType.All)) { alldatac.value = it }
        alldatac.addSource(SourceSix.getResults(FilterType.All)) { alldatac.value = it }
        alldatac.addSource(SourceThree.getResults(FilterType.All)) { alldatac.value = it }
        alldatac.addSource(SourceSeven.getResults(FilterType.All)) { alldatac.value = it }
        alldatac.addSource(SourceEight.getResults(FilterType.All)) { alldatac.value = it }
        alldatac.addSource(SourceNine.getResults(FilterType.All)) { alldatac.value = it }
        alldatac.addSource(SourceTen.getResults(FilterType.All)) { alldatac.value = it }
        alldatac.addSource(SourceEleven.getResults(FilterType.All)) { alldatac.value = it }

        // Live
        val livedatac = DefaultDataSource.liveResults
        // Same last-emission-wins wiring for the Live filter, drawing on the same eleven sources
        // as the All block.
        livedatac.addSource(SourceOne.getResults(FilterType.Live)) { livedatac.value = it }
        livedatac.addSource(CategoryDataSource.getResults(FilterType.Live)) { livedatac.value = it }
        livedatac.addSource(SourceFour.getResults(FilterType.Live)) { livedatac.value = it }
        livedatac.addSource(SourceFive.getResults(FilterType.Live)) { livedatac.value = it }
        livedatac.addSource(SourceSix.getResults(FilterType.Live)) { livedatac.value = it }
        livedatac.addSource(SourceThree.getResults(FilterType.Live)) { livedatac.value = it }
        livedatac.addSource(SourceSeven.getResults(FilterType.Live)) { livedatac.value = it }
        livedatac.addSource(SourceEight.getResults(FilterType.Live)) { livedatac.value = it }
        livedatac.addSource(SourceNine.getResults(FilterType.Live)) { livedatac.value = it }
        livedatac.addSource(SourceTen.getResults(FilterType.Live)) { livedatac.value = it }
        livedatac.addSource(SourceEleven.getResults(FilterType.Live)) { livedatac.value = it }

        // All count
        val allCountDatac = DefaultDataSource.allCount
        // Counts are forwarded the same way, so allCount is the latest count from one source, not
        // a total across sources.
        allCountDatac.addSource(SourceOne.getCount(FilterType.All)) { allCountDatac.value = it }
        allCountDatac.addSource(CategoryDataSource.getCount(FilterType.All)) { allCountDatac.value = it }
        allCountDatac.addSource(SourceFour.getCount(FilterType.All)) { allCountDatac.value = it }
        allCountDatac.addSource(SourceFive.getCount(FilterType.All)) { allCountDatac.value = it }
        allCountDatac.addSource(SourceSix.getCount(FilterType.All)) { allCountDatac.value = it }
        allCountDatac.addSource(SourceThree.getCount(FilterType.All)) { allCountDatac.value = it }
        allCountDatac.addSource(SourceSeven.getCount(FilterType.All)) { allCountDatac.value = it }
        allCountDatac.addSource(SourceEight.getCount(FilterType.All)) { allCountDatac.value = it }
        allCountDatac.addSource(SourceNine.getCount(FilterType.All)) { allCountDatac.value = it }
        allCountDatac.addSource(SourceTen.getCount(FilterType.All)) { allCountDatac.value = it }
        allCountDatac.addSource(SourceEleven.getCount(FilterType.All)) { allCountDatac.value = it }

        // Live count
        val liveCountDatac = DefaultDataSource.liveCount
        liveCountDatac.addSource(SourceOne.getCount(FilterType.Live)) { liveCountDatac.value = it }
        liveCountDatac.addSource(CategoryDataSource.getCount(FilterType.Live)) { liveCountDatac.value = it }
        liveCountDatac.addSource(SourceFour.getCount(FilterType.Live)) { liveCountDatac.value = it }
        liveCountDatac.addSource(SourceFive.getCount(FilterType.Live)) { liveCountDatac.value = it }
        liveCountDatac.addSource(SourceSix.getCount(FilterType.Live)) { liveCountDatac.value = it }
        liveCountDatac.addSource(SourceThree.getCount(FilterType.Live)) { liveCountDatac.value = it }
        liveCountDatac.addSource(SourceSeven.getCount(FilterType.Live)) { liveCountDatac.value = it }
        liveCountDatac.addSource(SourceEight.getCount(FilterType.Live)) { liveCountDatac.value = it }
        liveCountDatac.addSource(SourceNine.getCount(FilterType.Live)) { liveCountDatac.value = it }
        liveCountDatac.addSource(SourceTen.getCount(FilterType.Live)) { liveCountDatac.value = it }
        liveCountDatac.addSource(SourceEleven.getCount(FilterType.Live)) { liveCountDatac.value = it }

        // These two sources are started after their results were already attached to the
        // aggregates above, unlike the others, which are started first.
        if (!SourceTen.isStarted) {
            SourceTen.isStarted = true
            GsonBuilder().setPrettyPrinting().create()
        }
        if (!SourceEleven.isStarted) {
            SourceEleven.isStarted = true
            GsonBuilder().setPrettyPrinting().create()
        }
        // Called last, after every source has been started and wired into DefaultDataSource.
        DataStreamRouter.bindSource()
    }

    /**
     * Stays null when the overlay permission is missing; every use of it is null-safe.
     */
    var windowManager: WindowManager? = null
    /**
     * Non-null only while the overlay is attached; onDestroy sets it back to null after removing
     * the view.
     */
    var fabView: View? = null

    override fun onDestroy() {
        // Posted rather than set, so observers see false on a later main-thread pass.
        GlobalFlags.isRefreshing.postValue(false)
        // removeView runs before fabView is cleared, because the view reference is what identifies
        // the window to remove.
        fabView?.let { view ->
            Toast.makeText(view.context, "Quitting Zeus", Toast.LENGTH_SHORT).show()
            windowManager?.removeView(view)
            fabView = null
        }

        // Each reset clears the lists in place and then publishes the same emptied list objects,
        // so observers receive empty lists rather than stale items.
        SourceOne.isStarted = false
        Jumbo.eventListener = null
        SourceOne.liveItems.clear()
        SourceOne.allItems.clear()
        SourceOne.liveResults.value = SourceOne.liveItems
        SourceOne.allResults.value = SourceOne.allItems

        CategoryDataSource.isStarted = false
        CategoryDataSource.liveItems.clear()
        CategoryDataSource.allItems.clear()
        CategoryDataSource.liveResults.value = CategoryDataSource.liveItems
        CategoryDataSource.allResults.value = CategoryDataSource.allItems
        // Detaching from NetworkObservers stops network callbacks from reaching a stopped source;
        // the field is cleared afterwards so a restart creates a fresh listener.
        CategoryDataSource.networkListener?.let { NetworkObservers.observers.remove(it) }
        CategoryDataSource.networkListener = null

        SourceEight.isStarted = false
        SourceEight.liveItems.clear()
        SourceEight.allItems.clear()
        SourceEight.liveResults.value = SourceEight.liveItems
        SourceEight.allResults.value = SourceEight.allItems
        SourceEight.networkListener?.let { NetworkObservers.observers.remove(it) }
        SourceEight.networkListener = null
        // Empties the buffer that SourceEight's network listener was given in onCreate, so no
        // partial data carries over into the next start.
        SourceEight.buffer.setLength(0)

        SourceFour.isStarted = false
        SourceFour.liveItems.clear()
        SourceFour.allItems.clear()
        SourceFour.liveResults.value = SourceFour.liveItems
        SourceFour.allResults.value = SourceFour.allItems

        SourceFive.isStarted = false
        SourceFive.liveItems.clear()
        SourceFive.allItems.clear()
        // SourceFive, and later SourceTen, use postValue, which hands the cleared lists over on a
        // later main-thread pass instead of immediately as setValue does.
        SourceFive.liveResults.postValue(SourceFive.liveItems)
        SourceFive.allResults.postValue(SourceFive.allItems)

        SourceSix.isStarted = false
        SourceSix.liveItems.clear()
        SourceSix.allItems.clear()
        SourceSix.liveResults.value = SourceSix.liveItems
        SourceSix.allResults.value = SourceSix.allItems

        SourceThree.isStarted = false
        SourceThree.liveItems.clear()
        SourceThree.allItems.clear()
        SourceThree.liveResults.value = SourceThree.liveItems
        SourceThree.allResults.value = SourceThree.allItems

        SourceSeven.isStarted = false
        SourceSeven.liveItems.clear()
        SourceSeven.allItems.clear()
        SourceSeven.liveResults.value = SourceSeven.liveItems
        SourceSeven.allResults.value = SourceSeven.allItems

        SourceNine.isStarted = false
        SourceNine.liveItems.clear()
        SourceNine.allItems.clear()
        SourceNine.liveResults.value = SourceNine.liveItems
        SourceNine.allResults.value = SourceNine.allItems
        // Removes the same MQTT listener instance added in onCreate, then drops the reference.
        SourceNine.mqttListener?.let { MqttListeners.listeners.remove(it) }
        SourceNine.mqttListener = null

        // All
        val alldatac = DefaultDataSource.allResults
        // removeSource detaches a stream only if getResults returns the same LiveData object that
        // onCreate added; removing every registration is what lets the next onCreate call
        // addSource without the duplicate-source exception.
        alldatac.removeSource(SourceOne.getResults(FilterType.All))
        alldatac.removeSource(CategoryDataSource.getResults(FilterType.All))
        alldatac.removeSource(SourceFour.getResults(FilterType.All))
        alldatac.removeSource(SourceFive.getResults(FilterType.All))
        alldatac.removeSource(SourceSix.getResults(FilterType.All))
        alldatac.removeSource(SourceThree.getResults(FilterType.All))
        alldatac.removeSource(SourceSeven.getResults(FilterType.All))
        alldatac.removeSource(SourceNine.getResults(FilterType.All))
        alldatac.removeSource(SourceTen.getResults(FilterType.All))
        alldatac.removeSource(SourceEleven.getResults(FilterType.All))
        alldatac.removeSource(SourceEight.getResults(FilterType.All))

        // Live
        val livedatac = DefaultDataSource.liveResults
        // Mirrors the Live wiring from onCreate, detaching each of the eleven sources.
        livedatac.removeSource(SourceOne.getResults(FilterType.Live))
        livedatac.removeSource(CategoryDataSource.getResults(FilterType.Live))
        livedatac.removeSource(SourceFour.getResults(FilterType.Live))
        livedatac.removeSource(SourceFive.getResults(FilterType.Live))
        livedatac.removeSource(SourceSix.getResults(FilterType.Live))
        livedatac.removeSource(SourceThree.getResults(FilterType.Live))
        livedatac.removeSource(SourceSeven.getResults(FilterType.Live))
        livedatac.removeSource(SourceNine.getResults(FilterType.Live))
        livedatac.removeSource(SourceTen.getResults(FilterType.Live))
        livedatac.removeSource(SourceEleven.getResults(FilterType.Live))
        livedatac.removeSource(SourceEight.getResults(FilterType.Live))

        // All count
        val allCountDatac = DefaultDataSource.allCount
        // Detaches all eleven count streams, so count updates emitted after this point no longer
        // reach allCount.
        allCountDatac.removeSource(SourceOne.getCount(FilterType.All))
        allCountDatac.removeSource(CategoryDataSource.getCount(FilterType.All))
        allCountDatac.removeSource(SourceFour.getCount(FilterType.All))
        allCountDatac.removeSource(SourceFive.getCount(FilterType.All))
        allCountDatac.removeSource(SourceSix.getCount(FilterType.All))
        allCountDatac.removeSource(SourceThree.getCount(FilterType.All))
        allCountDatac.removeSource(SourceSeven.getCount(FilterType.All))
        allCountDatac.removeSource(SourceEight.getCount(FilterType.All))
        allCountDatac.removeSource(SourceNine.getCount(FilterType.All))
        allCountDatac.removeSource(SourceTen.getCount(FilterType.All))
        allCountDatac.removeSource(SourceEleven.getCount(FilterType.All))

        // Live count
        val liveCountDatac = DefaultDataSource.liveCount
        // Same detach for the Live count aggregate.
        liveCountDatac.removeSource(SourceOne.getCount(FilterType.Live))
        liveCountDatac.removeSource(CategoryDataSource.getCount(FilterType.Live))
        liveCountDatac.removeSource(SourceFour.getCount(FilterType.Live))
        liveCountDatac.removeSource(SourceFive.getCount(FilterType.Live))
        liveCountDatac.removeSource(SourceSix.getCount(FilterType.Live))
        liveCountDatac.removeSource(SourceThree.getCount(FilterType.Live))
        liveCountDatac.removeSource(SourceSeven.getCount(FilterType.Live))
        liveCountDatac.removeSource(SourceEight.getCount(FilterType.Live))
        liveCountDatac.removeSource(SourceNine.getCount(FilterType.Live))
        liveCountDatac.removeSource(SourceTen.getCount(FilterType.Live))
        liveCountDatac.removeSource(SourceEleven.getCount(FilterType.Live))

        // SourceTen and SourceEleven are reset only after being detached from the aggregates, so
        // their emptied lists are not forwarded to DefaultDataSource.
        SourceTen.isStarted = false
        SourceTen.liveItems.clear()
        SourceTen.allItems.clear()
        SourceTen.liveResults.postValue(SourceTen.liveItems)
        SourceTen.allResults.postValue(SourceTen.allItems)

        SourceEleven.isStarted = false
        SourceEleven.liveItems.clear()
        SourceEleven.allItems.clear()
        SourceEleven.liveResults.value = SourceEleven.liveItems
        SourceEleven.allResults.value = SourceEleven.allItems

        // Undone before super.onDestroy, so process lifecycle events no longer reach this
        // destroyed instance.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    // Re-applies the window layout of the floating button after it has been moved
    private fun updateViewInWindow() {
        // Does nothing if the overlay was never added or has already been removed.
        fabView?.let { view ->
            windowManager?.updateViewLayout(view, view.layoutParams)
        }
    }

    /**
     * ON_ANY invokes this on every process lifecycle transition, including the catch-up events
     * dispatched when the observer is added.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    private fun updateFabVisibility() {
        // Only ever sets the button visible; nothing in this class hides it.
        fabView?.visibility = View.VISIBLE
    }

    // The floating button's window: its own size, over other apps, never taking the keyboard's focus
    private fun overlayParams() = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT,
    )

    companion object {
        // startForeground rejects an id of 0, so this id must stay non-zero; the channel id is a
        // separate string namespace.
        private const val NOTIFICATION_ID = 152
        private const val NOTIFICATION_CHANNEL_ID = "152"
    }
}
