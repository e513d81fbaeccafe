/*
 * Base fragment that takes an image from the gallery or the camera, sends it to a crop screen, and
 * hands the cropped Uri to onImageCropped. Results come back through onActivityResult: a gallery
 * or camera result starts the crop, and the crop result delivers the Uri or shows an error toast.
 * The aspect ratio fields are read when the crop starts, so set them before that.
 */
package com.symelor.sharedui.activities.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import unnamed.StringResIds
import unnamed.ToastUtils

abstract class BaseImageFragment : BaseFragment() {
    companion object {
        const val CAMERA_IMAGE_CAPTURE = 2
        const val EXTERNAL_STORAGE_INTENT = 1
    }

    var fixAspectRatio = false
    var aspectRatioX = 1
    var aspectRatioY = 1
    abstract fun onImageCropped(uri: Uri)
    /**
     * Created on first access, in the app's external pictures folder, with the current time in
     * milliseconds as the name prefix. The camera branch crops this same instance, so the capture
     * must have been written to it.
     */
    val tempFile: File by lazy {
        File.createTempFile(
                System.currentTimeMillis().toString(), // prefix
                ".jpg", // suffix
                requiredContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) // directory
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(logTag(), "onActivityResult: $requestCode")
        Log.d(logTag(), "onActivityResult: $resultCode")
        if (requestCode == EXTERNAL_STORAGE_INTENT && resultCode == Activity.RESULT_OK) {
            // A gallery result without data gives a null Uri, and startCrop then only logs.
            startCrop(data?.data)
        } else if (requestCode == CAMERA_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            startCrop(Uri.fromFile(tempFile))
        } else if (requestCode == 203) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri: Uri = result.uri
                onImageCropped(resultUri)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error: Exception? = result.d()
                Log.d(logTag(), "onActivityResult: $error")
                ToastUtils.showToast(StringResIds.cropError, context)
            }
        }
    }

    /**
     * Nothing is launched for a null Uri, but the attempt is still logged.
     */
    fun startCrop(uri: Uri?) {
        if (uri != null) {
            CropImage.activity(uri)
                    .c(aspectRatioX, aspectRatioY)
                    .d(fixAspectRatio)
                    .start(requiredContext, this@BaseImageFragment)
        }
        Log.d(logTag(), "beginCrop: ${uri?.toString()}")
    }
}
