// Stand-in for Firebase Storage (a storage service that can't be had here): the bucket's objects are files in a local folder.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.FileNotFoundException

/**
 * Every bucket is the one folder named by the system property celebs.storage.dir, by default
 * "storage" under the app's files dir. The folder is read at each lookup, not at getInstance.
 */
class FirebaseStorage private constructor() {

    fun getReference(): StorageReference = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance

        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") url: String): FirebaseStorage = instance
    }
}

/**
 * path is the object path inside the bucket, e.g. "celebrities/3.jpg".
 */
class StorageReference internal constructor(val path: String) {

    fun child(pathString: String): StorageReference =
        StorageReference(if (path.isEmpty()) pathString else "$path/$pathString")

    /**
     * A completed Task with the object's file Uri, or failed with FileNotFoundException if the
     * object is missing.
     */
    fun getDownloadUrl(): Task<Uri> {
        return try {
            Tasks.forResult(Uri.fromFile(existingFile()))
        } catch (e: FileNotFoundException) {
            Tasks.forException(e)
        }
    }

    /**
     * The local file holding this object; throws FileNotFoundException if there is none.
     */
    fun existingFile(): File {
        val dir = System.getProperty("celebs.storage.dir")?.let { File(it) }
            ?: File(FirebaseApp.getInstance().applicationContext.filesDir, "storage")
        val file = File(dir, path)
        if (!file.isFile) throw FileNotFoundException("No object at $path ($file)")
        return file
    }
}

class FileDownloadTask private constructor() {

    class TaskSnapshot(val bytesTransferred: Long)
}
