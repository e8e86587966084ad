/*
 * Classifies media as image, video, audio or unknown, either from a MIME type prefix or from the
 * extension in a file path, which is matched against fixed lowercase sets.
 */
package pw.crash.baselibrary.util

object MediaTypeHelper {

    /**
     * 根据 Mime 获取文件类型
     * @param mimeType 文件的 Mime
     * @return 返回对应的 MediaType（图片、视频、音频等）
     */
    fun getMediaTypeFromMime(mimeType: String?): MediaType {
        return when {
            // The prefix match is case-sensitive, and null falls through every branch: "image/png"
            // gives IMAGE, while "Image/png" and null give UNKNOWN.
            mimeType?.startsWith("image/") == true -> MediaType.IMAGE
            mimeType?.startsWith("video/") == true -> MediaType.VIDEO
            mimeType?.startsWith("audio/") == true -> MediaType.AUDIO
            else -> MediaType.UNKNOWN
        }
    }

    /**
     * 根据文件路径获取文件类型
     * @param filePath 文件路径
     * @return 返回对应的 MediaType（图片、视频、音频等）
     */
    fun getMediaType(filePath: String): MediaType {
        // Takes the text after the last dot and lowercases it: "/sdcard/Clip.MP4" gives "mp4" and
        // VIDEO, a path with no dot yields no extension and UNKNOWN, and "/dir.v2/file" gives
        // "v2/file" and UNKNOWN.
        val extension = filePath.substringAfterLast('.', "").lowercase()
        return when {
            isImageExtension(extension) -> MediaType.IMAGE
            isVideoExtension(extension) -> MediaType.VIDEO
            isAudioExtension(extension) -> MediaType.AUDIO
            else -> MediaType.UNKNOWN
        }
    }

    /**
     * 判断扩展名是否为图片文件
     */
    private fun isImageExtension(extension: String): Boolean {
        // The three sets share no entry, so the order of the checks in getMediaType() does not
        // change the result.
        val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heif", "heic")
        return extension in imageExtensions
    }

    /**
     * 判断扩展名是否为视频文件
     */
    private fun isVideoExtension(extension: String): Boolean {
        val videoExtensions = setOf("mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv", "mpeg")
        return extension in videoExtensions
    }

    /**
     * 判断扩展名是否为音频文件
     */
    private fun isAudioExtension(extension: String): Boolean {
        val audioExtensions = setOf("mp3", "wav", "ogg", "aac", "flac", "m4a", "mid")
        return extension in audioExtensions
    }

    /**
     * 媒体文件类型枚举
     */
    enum class MediaType {
        IMAGE, VIDEO, AUDIO, UNKNOWN
    }
}
