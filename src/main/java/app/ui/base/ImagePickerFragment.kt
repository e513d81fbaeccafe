/*
 * Lets an activity take an image from the camera or the gallery, crop it, and receive the cropped
 * URI in onImageCropped. selectImage stores the crop aspect settings and then opens the chooser
 * dialog, the camera or the gallery. The camera path needs the CAMERA permission and writes the
 * photo to a single temp file, whose path is kept in the saved state. onActivityResult passes the
 * image from either source to the cropper with the stored aspect. The crop result then returns to
 * onActivityResult under the cropper's own request code.
 */
package app.ui.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import app.drawable2.StringIds
import app.extensions.toastDebug
import app.extensions.toastResource
import app.ui.dialog.AppDialog
import com.theartofdev.edmodo.cropper.CropImage
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

abstract class ImagePickerFragment : BaseActivity(), EasyPermissions.PermissionCallbacks {

    var cameraImageUri: Uri? = null
    /**
     * Crop settings from the last selectImage call, read when the crop starts; the defaults are
     * 1:1 and not fixed.
     */
    private var aspectX: Int = 1
    private var aspectY: Int = 1
    private var fixAspectRatio: Boolean = false
    abstract fun onImageCropped(uri:Uri)

    /**
     * A null URI starts no crop; the log line runs either way.
     */
    private fun beginCrop(data: Uri?) {
        data?.let {
            CropImage.activity(it)
                .setAspectRatio(aspectX, aspectY)
                .setFixAspectRatio(fixAspectRatio)
                .start(this)
        }
        Log.d(logTag, "beginCrop: $data")
    }

    /**
     * The answer returns through onRequestPermissionsResult and EasyPermissions; a grant calls
     * startCameraCapture again.
     */
    private fun requestCameraPermission() {
        EasyPermissions.requestPermissions(this, context.getString(StringIds.camera_permission_rationale),
                CAMERA_PERMISSION_REQUEST_CODE, Manifest.permission.CAMERA)
    }

    private fun startCameraCapture() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        Log.e(logTag, context.packageName)
        // Continues only if some app can handle the capture intent; otherwise a toast says there
        // is no camera app.
        if (cameraIntent.resolveActivity(packageManager) != null) {
            // From Android N a file URI may not be handed to another app, so the file is shared
            // through a FileProvider under this authority. Older versions pass the file URI
            // directly.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this,
                        "ixretro.symelor.com.android.ixretro.provider",
                        getTempImageFile())

            } else {
                Uri.fromFile(getTempImageFile())
            }

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // The output URI is built before the permission check, so the temp file already exists
            // when permission is requested. A later retry reuses the same lazy file.
            if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
                startActivityForResult(cameraIntent, REQUEST_CAMERA_IMAGE)
            } else {
                requestCameraPermission()
            }
        } else {
            StringIds.no_camera_app.toastResource(context)
        }

    }

    private fun retryCameraCapture() {
        startCameraCapture()
    }

    /**
     * The chosen image's URI comes back in onActivityResult as data.data.
     */
    private fun startGalleryPick() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_GALLERY_IMAGE)

    }


    /**
     * Set when the temp file is first made or when saved state is restored; imageFile reads it
     * only on its first access. onRestoreInstanceState runs before onActivityResult, so a
     * recreated activity finds the earlier file.
     */
    private var imageFilePath: String? = null

    /**
     * Lazy, so one instance always reuses the same file. Every capture overwrites it, and
     * onActivityResult finds it again through getTempImageFile; its path is kept in the saved
     * state, so a recreated activity reuses it too.
     */
    private val imageFile: File by lazy {
        // createTempFile adds random characters after the millisecond prefix. If the pictures
        // directory is null, it uses the default temp directory.
        imageFilePath?.let { File(it) } ?: File.createTempFile(
                "${System.currentTimeMillis()}",
                ".jpg",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)).also { imageFilePath = it.absolutePath }
    }

    private fun getTempImageFile(): File {
        return imageFile
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null when no capture has made the file yet, and restoring null leaves
        // imageFilePath unchanged.
        outState.putString(KEY_IMAGE_FILE_PATH, imageFilePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString(KEY_IMAGE_FILE_PATH)?.let { imageFilePath = it }
    }

    /**
     * The positive button starts the camera; the negative button dismisses the dialog and opens
     * the gallery.
     */
    private fun showPickerDialog() {
        val builder = AppDialog.Builder(context).apply {
            title = context.getString(StringIds.select_image)
            description = context.getString(StringIds.select_image_content)
            positiveText = context.getString(StringIds.camera)
            negativeText = context.getString(StringIds.gallery)
            positiveListener = object :AppDialog.ButtonClickListener{
                override fun onClick(dialog: AppDialog) {
                    startCameraCapture()
                }

            }
            negativeListener=object :AppDialog.ButtonClickListener{
                override fun onClick(dialog: AppDialog) {
                    dialog.dismiss()
                    startGalleryPick()
                }

            }
        }
        builder.show()
        }

    /**
     * mode picks the source: "picker" shows the chooser dialog, while "camera" and "gallery" go
     * straight to one. Any other string only stores the crop settings. For example,
     * selectImage(16, 9, true) opens the chooser and later crops at a fixed 16:9.
     */
    protected fun selectImage(aspectX: Int = 1, aspectY: Int = 1, fixAspectRatio: Boolean = false,mode:String="picker") {
        this.aspectX = aspectX
        this.aspectY = aspectY
        this.fixAspectRatio = fixAspectRatio
        when (mode){
            "picker"-> showPickerDialog()
            "camera"-> retryCameraCapture()
            "gallery"->startGalleryPick()
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(logTag, "onActivityResult: $requestCode")
        Log.d(logTag, "onActivityResult: $resultCode")
        // A gallery result carries the image URI in the intent. A camera result carries none,
        // because the photo went to the file passed as EXTRA_OUTPUT, so that file is read back. A
        // cancelled pick starts no crop.
        if (requestCode == REQUEST_GALLERY_IMAGE && resultCode == Activity.RESULT_OK) {
            beginCrop(data?.data)

        } else if (requestCode == REQUEST_CAMERA_IMAGE && resultCode == Activity.RESULT_OK) {
           beginCrop(Uri.fromFile(getTempImageFile()))
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            // A cancelled crop matches neither branch, so nothing happens.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                onImageCropped(result.uri)

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                Log.d(logTag, "onActivityResult: $error")
                StringIds.failed_to_crop_image.toastResource(context)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        "Permission denied".toastDebug(context)
    }

    /**
     * Only the camera request is handled, and a grant restarts the capture that asked for it.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {

            startCameraCapture()
        }
    }


    companion object {
        /**
         * These codes tell apart the results arriving in onActivityResult and
         * onRequestPermissionsResult, so they must differ from the cropper's request code.
         */
        private val REQUEST_CAMERA_IMAGE = 2
        private val REQUEST_GALLERY_IMAGE = 1
        private val CAMERA_PERMISSION_REQUEST_CODE = 3
        private val KEY_IMAGE_FILE_PATH = "image_picker_file_path"
    }

}
