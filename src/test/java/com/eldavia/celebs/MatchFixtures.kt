package com.eldavia.celebs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import com.eldavia.celebs.injection.module.RoomModule
import com.eldavia.celebs.model.entity.room.Match
import com.eldavia.celebs.model.room.MatchDao
import com.eldavia.celebs.testing.AppRobot
import java.io.File

/**
 * Pictures, celebrity storage and saved matches for the match tests (pictures need NATIVE graphics).
 */
object MatchFixtures {

    /** A face-like drawing (skin oval, dark eyes and mouth) on a white background, saved as PNG. */
    fun facePicture(name: String, size: Int = 200): Uri = picture(name, size, size) { canvas ->
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val s = size / 200f
        paint.color = Color.rgb(222, 170, 120)
        canvas.drawOval(RectF(55 * s, 30 * s, 145 * s, 170 * s), paint)
        paint.color = Color.rgb(30, 20, 20)
        canvas.drawCircle(80 * s, 85 * s, 7 * s, paint)
        canvas.drawCircle(120 * s, 85 * s, 7 * s, paint)
        canvas.drawRect(84 * s, 132 * s, 116 * s, 138 * s, paint)
    }

    /** A one-colour picture: no face in it. */
    fun plainPicture(name: String): Uri = picture(name, 200, 200) {}

    /**
     * Points the storage stand-in at a fresh folder holding celebrities/1.jpg … 10.jpg (each a
     * different size), or at an empty one.
     */
    fun celebrityStorage(withPictures: Boolean = true): File {
        val dir = File(AppRobot.context.cacheDir, "bucket-${System.nanoTime()}")
        File(dir, "celebrities").mkdirs()
        if (withPictures) (1..10).forEach { n ->
            val bitmap = Bitmap.createBitmap(100 + n, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
            File(dir, "celebrities/$n.jpg").outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        System.setProperty("celebs.storage.dir", dir.path)
        return dir
    }


    /** The app's database, opened as the app opens it. */
    fun matchDao(): MatchDao = RoomModule().provideCelebDatabase(AppRobot.context).matchDao()

    /** Saves a match whose user and celebrity pictures are real files, at a doppelganger-level 97 percent. */
    fun saveMatch(celebName: String, unlocked: Boolean, createdAt: Long): Match {
        val box = arrayListOf(arrayOf(0.25f, 0.15f), arrayOf(0.75f, 0.85f))
        val match = Match(
            createdAt = java.util.Date(createdAt),
            isMatchUnlocked = unlocked,
            matchPercentage = 97,
            celebName = celebName,
            userPictureUrl = facePicture("user-$celebName.png").toString(),
            celebPictureUrl = facePicture("celeb-$celebName.png").toString(),
            celebPictureBoundingBox = box,
            userPictureBoundingBox = box
        )
        matchDao().insertContent(match).blockingAwait()
        return match
    }

    private fun picture(name: String, width: Int, height: Int, draw: (Canvas) -> Unit): Uri {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        draw(canvas)
        val file = File(AppRobot.context.cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}
