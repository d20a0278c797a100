// Stand-in for Firebase Auth (a sign-in service that can't be had here): anonymous sign-in kept on this device.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.TimeUnit

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /**
     * Each call signs in a new user with a fresh uid and makes it the current user.
     */
    fun signInAnonymously(): Task<AuthResult> {
        val user = FirebaseUser(UUID.randomUUID().toString())
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class AuthResult(val user: FirebaseUser?)

class FirebaseUser internal constructor(val uid: String) {

    private var tokenResult: GetTokenResult? = null

    /**
     * The token is kept until it expires (one hour) or forceRefresh asks for a new one.
     */
    @Synchronized
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val nowSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val kept = tokenResult
        val result = if (forceRefresh || kept == null || kept.expirationTimestamp < nowSeconds) {
            GetTokenResult(UUID.randomUUID().toString(), nowSeconds + TimeUnit.HOURS.toSeconds(1))
        } else {
            kept
        }
        tokenResult = result
        return Tasks.forResult(result)
    }
}

/**
 * expirationTimestamp is in seconds since the epoch.
 */
class GetTokenResult(val token: String?, val expirationTimestamp: Long)
