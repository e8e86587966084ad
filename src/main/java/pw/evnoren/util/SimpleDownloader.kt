/*
 * Downloads a file over HTTP into the app's external files directory and reports either the saved
 * File or an exception through DownloadCallback. The request is enqueued asynchronously, and its
 * response is handled in a new IO coroutine. That coroutine checks the status and body, streams
 * the body to disk, and closes the streams in finally. No callback is made on the main thread:
 * onFailure for network errors comes from OkHttp's thread, and the other callbacks come from the
 * IO dispatcher. In debug mode the url argument is ignored.
 */
package pw.evnoren.util

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import pw.crash.baselibrary.util.getExceptionHandler
import pw.crash.baselibrary.util.isDebugMode
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class SimpleDownloader {
    fun downloadApk(context: Context, url: String, fileName: String, callback: DownloadCallback) {
        // Each call builds its own client, so no connection pool or settings are shared between
        // downloads.
        val client = OkHttpClient()
        // In debug mode a fixed URL is always downloaded, whatever url is passed.
        val realUrl = if (isDebugMode()) {
            "https://microdown.myapp.com/ug/%E5%BA%94%E7%94%A8%E5%AE%9D.apk?comment=channelId%3D1181533%26context%3D%26scheme%3Dtmast%253A%252F%252Fencrypt%253Fencryptdata%253Da%25252FIdAlZdG%25252Fr4OaudCoeCKXxIZ%25252FeGDJP5YUB6MJxDgYjo3yT3bevd3%25252F7BicY5od9JtZhaBXFGuu8dWSQVqVksd58EQe6xPoTpi2tBtm9fmp9j8JN31%25252FiHgMeflqkTeh3Q%25252BaveTGAvNIUopLtLJnG9wTXhfSO7haRNqfF56j6et9eCIQ%25252FzaLrpMdsj1Yrko7EdBOHLqHAuQ0i%25252B9o4SMzz0nF0nmMk6dLv4kBwPCKUf6sM5QZr2BPmedBV%25252Biw3jUEw9fhQxbKSWl3F7dcJdU0rXt7W4LtRHRA9YJLtG4Ya2HDRqIxgwPe%25252Fdc2AbutsXQorgoViZx8ZveHcz%25252FDSEEOi3wJc7iyezgFFNFZZcGYXx%25252FWu4qoGPM5UeHSzk4HS7cSrJO6ViXla5NIg8wwrkRXTaJEwTjpvw2zSeh%25252FTMmq%25252FqXjz5TB4eMolKJriB3mvF7fQ%25252FidsYFbU9Q6NWW0UWB5Xg4w2aZn%25252B4v%25252BAK99qwt84pBAYypXoihldfWtb%25252B%25252F98hcI2O9va34BumIq0cpZyHGVafk%25252BK%25252F90QsgxMEalnNtT6Pc3sduW1HlpL35Mgtnm8g4HIwaqJkchJZ6j0V2LB5sh8iXVnCo%25252Bvwq4ZcP5xMqMtO3tBsnZut8Ge52PD4AEAfoc9s2buSesHGG0el%25252B8PbKD%25252F9W1f1dK7iyYgJwpKkC8a89cJaYsG3iq3%25252BWdiCtysHzqVHhNhsrh76zDeM6Jap7EU2z583U6AzDpjty6Gnti7oCjg7cpqp3BsST5ZmVdCehdHSRb%25252BtrP99KwcgoADvZjg5nducjVV0vGGGbr%25252F8gDfNbdg%25253D%2526start_time%253D1758027937967%2526expiry_time%253D1758031537967%26t%3D1758027937000%26signature%3DJHqeRWIEWGKTsWiyj24Y%252FRWOAtWM95g69sVCa5x1iXmRT%252FgulI1bybjn%252B7uWVqMxL3bfwrMlFY6r2UBwTkwW7g%252FvWNGEAnRUAHh2pVPOlI4AmCJuJ80xKd4j6WnqxuT9i8mn6czK0qcPAFVvDVhqG6GTmBMb7nvlR6ybnhtsthE%253D&sign_type=V2&realname=20250827_f96af985b450bdfbb8272d584d6af1be_offset_30064640"
        } else {
            url
        }
        val request = Request.Builder().url(realUrl).build()
        // enqueue returns at once; this method never reports a result synchronously.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // The scope is created per response and is not tied to any lifecycle. Uncaught
                // exceptions go to the handler from getExceptionHandler.
                CoroutineScope(Dispatchers.IO + getExceptionHandler()).launch {
                    // Any status outside 200..299 is reported as an IOException that contains the
                    // response's toString.
                    if (!response.isSuccessful) {
                        callback.onFailure(IOException("Unexpected code $response"))
                        return@launch
                    }
                    val body = response.body
                    if (body == null) {
                        callback.onFailure(IOException("Response body is null"))
                        return@launch
                    }
                    // getExternalFilesDir can return null when shared storage is unavailable;
                    // File(null, name) then names a path relative to the working directory.
                    val outputDir = context.getExternalFilesDir(null)
                    // FileOutputStream truncates, so a file with the same name is overwritten.
                    val outputFile = File(outputDir, fileName)
                    var inputStream: InputStream? = null
                    var outputStream: OutputStream? = null
                    try {
                        inputStream = body.byteStream()
                        outputStream = FileOutputStream(outputFile)
                        // The whole body is copied, blocking, before onSuccess is called, so the
                        // file is complete when the callback sees it.
                        inputStream.copyTo(outputStream)
                        callback.onSuccess(outputFile)
                    } catch (e: Exception) {
                        // A failure partway through leaves whatever bytes were written in
                        // outputFile.
                        callback.onFailure(e)
                    } finally {
                        inputStream?.close()
                        outputStream?.close()
                        // Closing the body also releases the underlying HTTP connection.
                        body.close()
                    }
                }
            }
        })
    }


    interface DownloadCallback {
        fun onSuccess(file: File)
        fun onFailure(e: Exception)
    }
}
