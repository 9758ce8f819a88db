/*
 * Wraps the AndroidX Activity Result API so a lifecycle owner that is also an ActivityResultCaller
 * can pick photos, videos, documents or audio, or take a camera photo, with each result passed to
 * a constructor callback. A lifecycle observer added at construction calls registerLaunchers on
 * create, which stores one launcher per kind. launchPicker then sends a type string to the
 * matching launcher, and each result handler forwards to its callback. maxSelection decides both
 * single versus multiple media picking and which document callback is used.
 */
package app.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.valmera.app.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every callback defaults to a no-op, so callers pass only the ones they use.
 */
class PickerUtil(
    private val context: Context,
    private val maxSelection: Int,
    private val lifecycleOwner: LifecycleOwner,
    private val onPhotosPicked: (List<Uri>) -> Unit = {},
    private val onPhotoPickedSingle: (Uri) -> Unit = {},
    private val onDocumentPickedSingle: (Uri?) -> Unit = {},
    private val onDocumentsPicked: (List<Uri>) -> Unit = {},
    private val onAudioPicked: (Uri?) -> Unit = {},
    private val onCameraPhotoCaptured: (Uri?) -> Unit = {}
) {

    companion object {
        const val MAX_SELECTION = 8
    }

    // These launchers stay null until registerLaunchers runs. Every launch uses ?., so launching
    // before registration, or for an owner that is not an ActivityResultCaller, silently does
    // nothing.
    private var photoLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var documentLauncher: ActivityResultLauncher<Intent>? = null
    private var audioLauncher: ActivityResultLauncher<Intent>? = null
    private var cameraLauncher: ActivityResultLauncher<Uri>? = null
    // launchCamera sets this before launching, and handleCameraResult reads it later. A second
    // launch overwrites it.
    private var cameraImageUri: Uri? = null

    init {
        // Launchers must be registered before the owner is started, so do it on create.
        val observer = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                onLifecycleStart()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    private fun onLifecycleStart() {
        registerLaunchers()
    }

    // A null Uri means the picker closed without a choice, so the callback runs only for a real
    // Uri.
    private fun dispatchSingleUri(uri: Uri?) {
        uri?.let {
            onPhotoPickedSingle(it)
        } ?: Log.d("PickerUtil", "No media selected.")
    }

    // Only a null list is logged. An empty list still reaches onPhotosPicked.
    private fun dispatchMultipleUris(list: List<Uri>?) {
        list?.let { onPhotosPicked(it) } ?: Log.d("PickerUtil", "No medias selected.")
    }

    private fun handleDocumentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Values of 0 or below also take this path, and the callback may receive null if no
            // data came back.
            if (maxSelection <= 1) {
                onDocumentPickedSingle(result.data?.data)
            } else {
                val clips = result.data?.clipData
                val docs = mutableListOf<Uri>()
                // With multiple selection allowed, a provider may return one pick only in data and
                // leave clipData null. For example, one file yields a one-element list, while
                // clipData with 3 items yields 3 Uris and data is ignored.
                if (clips == null) {
                    result.data?.data?.let { docs.add(it) }
                }
                clips?.let {
                    for (i in 0 until it.itemCount) {
                        it.getItemAt(i).uri?.let { docUris ->
                            docs.add(docUris)
                            Log.i("Path:", docUris.toString())
                        }
                    }
                }
                // This is called even when docs is empty.
                onDocumentsPicked(docs)
            }
        } else {
            Log.d("PickerUtil", "Document picker cancelled.")
        }
    }

    private fun handleAudioResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Audio is treated as single: only data is read, even if allowMultiple was set at
            // launch.
            onAudioPicked(result.data?.data)
        } else {
            Log.d("PickerUtil", "Audio picker cancelled.")
        }
    }

    // On failure the callback still runs, with null, so callers can clear any pending state.
    private fun handleCameraResult(success: Boolean) {
        if (success) {
            onCameraPhotoCaptured(cameraImageUri)
        } else {
            Log.d("PickerUtil", "Camera capture cancelled.")
            onCameraPhotoCaptured(null)
        }
    }

    fun launchCamera() {
        val photoFile: File = createImageFile()
        val authority = context.getString(R.string.valmera_provider_authority)
        // getUriForFile throws IllegalArgumentException unless the authority matches a
        // FileProvider declared in the manifest whose paths cover storageDir.
        val photoURI: Uri = FileProvider.getUriForFile(context, authority, photoFile)
        // The Uri is stored before launching so the result handler can report it. If
        // cameraLauncher is null, the empty file is still created.
        cameraImageUri = photoURI
        cameraLauncher?.launch(photoURI)
    }

    fun createImageFile(): File {
        // Locale.US keeps the digits ASCII. createTempFile appends random digits before the
        // suffix, giving names like IMG_yyyyMMdd_HHmmss_<digits>.jpg.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // If external storage is unavailable this is null, and createTempFile then falls back to
        // the system temp directory.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("IMG_${timeStamp}_", ".jpg", storageDir)
    }

    fun registerLaunchers() {
        when (lifecycleOwner) {
            is ActivityResultCaller -> {
                // The mode is fixed at registration. For example, maxSelection 1 gives
                // PickVisualMedia and 5 gives PickMultipleVisualMedia(5); this branch keeps
                // maxItems above 1, which that contract requires.
                if (maxSelection <= 1) {
                    photoLauncher = lifecycleOwner.registerForActivityResult(
                        ActivityResultContracts.PickVisualMedia()
                    ) { uri: Uri? -> dispatchSingleUri(uri) }
                } else {
                    photoLauncher = lifecycleOwner.registerForActivityResult(
                        ActivityResultContracts.PickMultipleVisualMedia(maxSelection)
                    ) { uris: List<Uri>? -> dispatchMultipleUris(uris) }
                }

                // Documents and audio use the same contract but separate launchers, so each result
                // reaches its own handler.
                documentLauncher = lifecycleOwner.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result -> handleDocumentResult(result) }

                audioLauncher = lifecycleOwner.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result -> handleAudioResult(result) }

                cameraLauncher = lifecycleOwner.registerForActivityResult(
                    ActivityResultContracts.TakePicture()
                ) { success -> handleCameraResult(success) }
            }

            else -> {
                Log.e("PickerUtil", "LifecycleOwner is neither Activity nor Fragment.")
            }
        }

    }

    // allowMultiple affects only the document and audio intents. How document results are read
    // depends on maxSelection, and photo and video mode depends on the launcher chosen at
    // registration.
    fun launchPicker(pickerType: String, allowMultiple: Boolean = false) {
        when (pickerType) {
            "photo" -> photoLauncher?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )

            "video" -> photoLauncher?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
            )

            "document" -> {
                val mimeTypes: Array<String> = arrayOf(
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                    "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "application/pdf"
                )
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "application/*"
                    if (allowMultiple) putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                }
                documentLauncher?.launch(intent)
            }

            "audio" -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "audio/*"
                    if (allowMultiple) putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
                audioLauncher?.launch(intent)
            }

            "camera" -> launchCamera()

            else -> Log.e("PickerUtil", "Unknown picker type: $pickerType")
        }
    }
}
