/*
 * Exposes a CompositeDisposable that holds an owner's Rx subscriptions.
 */
package com.eldavia.celebs.abstraction

import io.reactivex.disposables.CompositeDisposable

interface DisposableHandler {

    val disposables: CompositeDisposable

}
