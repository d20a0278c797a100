/*
 * Fetches celebrity pictures from one folder of a Firebase Storage bucket, either by downloading
 * them into app-specific external storage or by asking for a download URL. The constructor
 * initializes Firebase and resolves the folder reference once, and each call then resolves a child
 * by file name. A download creates the local file first, hands it to RxFirebaseStorage, and then
 * maps the finished task to that file's URI string.
 */
package com.eldavia.celebs.tools

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseApp
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import durdinapps.rxfirebase2.RxFirebaseStorage
import io.reactivex.Single
import io.reactivex.SingleSource
import java.io.File

class CelebPictureDownloader(val context: Context) {

    //File storage params
    private val storageUrl = "gs://picture-storage.example"
    private val folderName = "celebrities"
    private val folderRef: StorageReference

    private class FileUriMapper(private val file: File) : Function1<FileDownloadTask.TaskSnapshot, SingleSource<out String>> {
        override fun invoke(task: FileDownloadTask.TaskSnapshot): SingleSource<out String> {
            return Single.just(Uri.fromFile(file).toString())
        }
    }

    init {
        FirebaseApp.initializeApp(context)
        val storage = FirebaseStorage.getInstance(storageUrl)

        // Create a storage reference from our app
        val storageRef = storage.getReference()
        folderRef = storageRef.child(folderName)
    }

    private fun createPicFile(fileName: String) : File {
        val picDir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "celebritiesPic")
        // Existing folders and files are kept as they are, so downloading the same name again
        // writes into the same local file.
        picDir.mkdirs()
        val file = File(picDir, fileName)
        file.createNewFile()
        return file
    }

    fun downloadPicObservable(picFileName: String): Single<String> {
        //get picture ref
        val picRef = folderRef.child(picFileName)

        //create local file
        val picFile: File = createPicFile(picFileName)

        //download pic
        val downloadTask = RxFirebaseStorage.getFile(picRef, picFile)

        // An upload or download error reaches subscribers as the Single's error. The created local
        // file is still left in place.
        return downloadTask.flatMap(FileUriMapper(picFile))

    }

    /**
     * The listener runs only on success. Failures are not passed back to the caller.
     */
    fun getUrl(picFileName: String, onSuccess: OnSuccessListener<Uri>) {
        val picRef = folderRef.child(picFileName)
        picRef.getDownloadUrl().addOnSuccessListener(onSuccess)
    }
}
