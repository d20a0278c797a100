/*
 * Process-wide event bus: any object can be published, and each listener receives only events of
 * its requested class.
 */
package com.eldavia.celebs.tools

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {

    /**
     * Does not replay, so listeners see only events published after they subscribe.
     */
    private val publisher = PublishSubject.create<Any>()

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)

    fun publish(event: Any) = publisher.onNext(event)
}
