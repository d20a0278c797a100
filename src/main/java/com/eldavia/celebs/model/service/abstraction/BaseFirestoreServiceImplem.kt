/*
 * Gives Firestore-backed services a shared database handle and a collection reference, resolved
 * once at construction from the name a subclass passes.
 */
package com.eldavia.celebs.model.service.abstraction

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore

abstract class BaseFirestoreServiceImplem protected constructor(protected val firestore: FirebaseFirestore, collectionName: String) {
    protected val collection: CollectionReference = firestore.collection(collectionName)
}
