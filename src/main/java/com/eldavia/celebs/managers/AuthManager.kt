/*
 * Wraps the shared FirebaseAuth instance for user-id lookups, sign-in checks and sign-out. It also
 * turns anonymous sign-in into an RxJava Single, which ends from the sign-in Task's completion
 * listener.
 */
package com.eldavia.celebs.managers

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Single
import io.reactivex.SingleEmitter

object AuthManager {

    fun userId(): String? = FirebaseAuth.getInstance().currentUser?.uid

    fun signInAnonymously(): Single<Boolean> {
        // Nothing happens until the Single is subscribed, and each subscription starts a new
        // sign-in attempt.
        return Single.create(this::startAnonymousSignIn)
    }

    fun isSignIn(): Boolean = FirebaseAuth.getInstance().currentUser != null

    fun logout() {
        FirebaseAuth.getInstance().signOut()
    }

    private fun onSignInComplete(
        emitter: SingleEmitter<Boolean>,
        task: Task<AuthResult>
    ) {
        if (task.isSuccessful) {
            val uid = task.result
            // Emits true when the result carries a user and false when it does not.
            emitter.onSuccess(uid.user != null)
        } else {
            (task.exception?.cause ?: task.exception)?.let {
                emitter.onError(it)
            }
        }
    }

    private fun startAnonymousSignIn(it: SingleEmitter<Boolean>) {
        FirebaseAuth.getInstance().signInAnonymously()
            .addOnCompleteListener { signInTask ->
                onSignInComplete(
                    emitter = it,
                    task = signInTask
                )
            }
    }
}
