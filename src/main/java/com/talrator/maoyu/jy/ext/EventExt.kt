/*
 * A small event bus. observeEvent adds a block to the list for its key and removes it when the
 * owner is destroyed, and sendEvent runs every block of a key. sendEvent hops to the main thread
 * before reading the map, while observeEvent reads and writes the map on the caller's thread.
 */
package com.talrator.maoyu.jy.ext

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * In-process events keyed by a string. Observers run on the main thread and are dropped when
 * their owner is destroyed; an event sent with no observer is lost.
 */
private val eventObservers = HashMap<String, MutableList<() -> Unit>>()
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun sendEvent(key: String) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // The call re-posts itself so blocks always run on the main looper. A send from a worker
        // thread therefore runs in a later message.
        mainHandler.post { sendEvent(key) }
        return
    }
    // toList() copies the list, so a block that adds or removes observers during the loop does not
    // disturb the iteration. An unknown key does nothing.
    eventObservers[key]?.toList()?.forEach { it() }
}

fun LifecycleOwner.observeEvent(key: String, block: () -> Unit) {
    // A destroyed owner never sends ON_DESTROY again, so registering on it would leave the block
    // in the map for good.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    // Registering the same block twice makes it run twice; each registration's observer removes
    // one copy on destroy.
    eventObservers.getOrPut(key) { mutableListOf() }.add(block)
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The block is removed by equality. An emptied list stays in the map under its
                // key.
                eventObservers[key]?.remove(block)
                source.lifecycle.removeObserver(this)
            }
        }
    })
}
