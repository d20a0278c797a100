// Stand-in for Firebase Functions (a server service that can't be had here): only getInstance.
package com.google.firebase.functions

class FirebaseFunctions private constructor() {

    companion object {
        private val instance = FirebaseFunctions()

        @JvmStatic
        fun getInstance(): FirebaseFunctions = instance
    }
}
