package common.utils.file

import android.net.Uri
import java.io.File

/** Files behind the image URIs the app hands around (the picker and cropper give file URIs). */
object FileUtil {

    /** The file a file:// URI names. */
    fun from(uri: Uri): File = File(uri.path ?: "")
}
