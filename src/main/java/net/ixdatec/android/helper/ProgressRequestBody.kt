/*
 * Uploads a file as an OkHttp request body, copying it to the sink chunk by chunk. After each
 * chunk it posts the running percentage to UploadCallbacks on the main looper, and posts onFinish
 * once the copy ends. currentFile and totalFile are passed through unchanged, and onFinish reports
 * true only when they are equal, so a caller uploading several files in turn can track both the
 * file and the batch.
 */
package net.ixdatec.android.helper

import android.os.Handler
import android.os.Looper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

import java.io.File
import java.io.FileInputStream

/**
 * Streams a file as a request body and reports the upload's progress on the main thread.
 */
class ProgressRequestBody(
    private val currentFile: Int,
    private val totalFile: Int,
    private val file: File,
    private val contentType: String,
    private val listener: UploadCallbacks
) : RequestBody() {

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int, totalFile: Int, currentFile: Int)
        fun onFinish(isAllFinish: Boolean)
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun contentType() = contentType.toMediaTypeOrNull()

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded = 0L
        FileInputStream(file).use { input ->
            var read = input.read(buffer)
            while (read != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                // Counts the bytes written so far. For a 1,000-byte file after a 600-byte chunk,
                // 100 * 600 / 1000 gives 60. A length of 0 yields 100 instead of dividing by zero.
                val percentage = if (total > 0) (100 * uploaded / total).toInt() else 100
                handler.post { listener.onProgressUpdate(percentage, totalFile, currentFile) }
                read = input.read(buffer)
            }
        }
        handler.post { listener.onFinish(currentFile == totalFile) }
    }
}
