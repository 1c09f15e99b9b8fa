package com.solvavo.greenlinevpn.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide bus. Each published event goes to every listener subscribed at that moment; nothing is
 * replayed to later listeners.
 */
object RxEventBus {
    private val publisher = PublishSubject.create<Any>().toSerialized()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    /**
     * Only the events that are instances of eventType come through.
     */
    fun <T : Any> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
