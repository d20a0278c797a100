/*
 * Gives REST-backed services a typed Retrofit proxy, created once at construction from the
 * interface class a subclass passes.
 */
package com.eldavia.celebs.model.service.abstraction

import retrofit2.Retrofit

abstract class BaseRestServiceImplem<T> protected constructor(protected val retrofit: Retrofit, clazz: Class<T>) {
    protected val service: T = retrofit.create(clazz)
}
