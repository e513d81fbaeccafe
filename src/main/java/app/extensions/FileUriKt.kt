/*
 * Turns a File into a Uri. On Nougat and later it returns a FileProvider content Uri, because file
 * Uris cannot be shared there; on earlier versions it returns a plain file Uri.
 */
package app.extensions

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.symelor.core.utils.isAtLeastNougat
import java.io.File

fun File.toUri(context: Context): Uri {
    return if (isAtLeastNougat()) {
        FileProvider.getUriForFile(context,
                "ixretro.symelor.com.android.ixretro.provider",
                this)
    } else {
        Uri.fromFile(this)
    }
}
