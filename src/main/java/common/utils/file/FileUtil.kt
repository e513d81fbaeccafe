package common.utils.file

import android.net.Uri
import java.io.File

/**
 * The file behind a file Uri, such as the cropper's result or the camera's temp file.
 */
object FileUtil {
    fun from(uri: Uri): File = File(requireNotNull(uri.path) { "no file path in $uri" })
}
