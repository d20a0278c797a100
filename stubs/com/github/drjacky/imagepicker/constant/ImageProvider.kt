// Stand-in for the image picker library's provider choice (not served).
package com.github.drjacky.imagepicker.constant

enum class ImageProvider {
    BOTH,
    CAMERA,
    GALLERY
}
