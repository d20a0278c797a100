// Stand-in for RxFirebase2's storage calls (not served): copies an object from the local storage stand-in.
package durdinapps.rxfirebase2

import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.StorageReference
import io.reactivex.Single
import java.io.File

object RxFirebaseStorage {

    /**
     * Copies the object into destinationFile on subscription; a missing object fails the Single
     * with FileNotFoundException.
     */
    @JvmStatic
    fun getFile(storageRef: StorageReference, destinationFile: File): Single<FileDownloadTask.TaskSnapshot> {
        return Single.fromCallable {
            val copied = storageRef.existingFile().copyTo(destinationFile, overwrite = true)
            FileDownloadTask.TaskSnapshot(copied.length())
        }
    }
}
