/*
 * LiveData that delivers each sent action once, with a side payload in rawData. send clears the
 * handled flag, posts the action and stores the payload. The first observer to get a non-null
 * value sets the flag, so other observers and redelivery on resubscription are skipped until the
 * next send.
 */
package com.eldavia.celebs.binding

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ActionLiveData<A> : LiveData<A>() {

    private var handled = false

    // Работаем с любыми данными объект
    var rawData: Any? = null

    // Достаем данные как обобщенный тип D
    inline fun <reified D> data(): D? {
        return this.rawData as? D
    }

    @MainThread
    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in A>
    ) {
        super.observe(owner, Observer {
            dispatchOnce(observer, it)
        })
    }

    private fun dispatchOnce(observer: Observer<in A>, value: A?) {
        // The null posted by reset is dropped here and leaves the handled flag untouched.
        if (value == null) return
        if (!handled) {
            handled = true
            observer.onChanged(value)
        }
    }

    @MainThread
    fun observeOnce(owner: LifecycleOwner, observer: Observer<in A>) {
        if (hasActiveObservers()) throw RuntimeException("Only one active observer at a time may be subscribed")
        observe(owner, observer)
    }

    fun reset() {
        handled = false
        postValue(null)
        rawData = null
    }

    fun send(action: A, data: Any? = null) {
        handled = false
        postValue(action)
        rawData = data
    }
}
