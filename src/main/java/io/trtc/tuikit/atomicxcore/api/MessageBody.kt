/*
 * Holds the content of one chat message, whichever kind it is (text, image, video, sound, file,
 * face, system or custom), in mutable properties whose defaults are null or 0, and makes it
 * Parcelable so it can pass through an Android Parcel. writeToParcel and the private Parcel
 * constructor form a pair that must write and read every property in the same order. The nullable
 * Boolean, the list and the custom payload each carry a 0/1 presence flag first. equals, hashCode
 * and toString are written out by hand over all properties.
 */
package io.trtc.tuikit.atomicxcore.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Because equals, hashCode and toString are declared in the body, Kotlin does not generate them
 * for this data class, but copy and the componentN functions are still generated from the
 * constructor properties.
 */
data class MessageBody(
    var text: String? = null,

    var originalImagePath: String? = null,
    var originalImageWidth: Int = 0,
    var originalImageHeight: Int = 0,
    var originalImageSize: Int = 0,

    var thumbImagePath: String? = null,
    var largeImagePath: String? = null,

    var videoPath: String? = null,
    var videoType: String? = null,
    var videoSize: Int = 0,
    var videoDuration: Int = 0,
    var videoSnapshotPath: String? = null,
    var videoSnapshotWidth: Int = 0,
    var videoSnapshotHeight: Int = 0,
    var videoSnapshotSize: Int = 0,

    var soundPath: String? = null,
    var soundSize: Int = 0,
    var soundDuration: Int = 0,
    var isSoundPlayed: Boolean? = null,

    var filePath: String? = null,
    var fileName: String? = null,
    var fileSize: Int = 0,

    var faceIndex: Int = 0,
    var faceName: String? = null,

    var systemMessage: List<SystemMessageInfo>? = null,

    var customMessage: CustomMessageInfo? = null
) : Parcelable {

    /**
     * Calling this() first sets every property to its default, and each read then overwrites one
     * property. The reads must follow the exact sequence of writeToParcel, since a Parcel has no
     * field names; a property added in one place but not the other shifts every later read.
     */
    private constructor(parcel: Parcel) : this() {
        text = parcel.readString()
        originalImagePath = parcel.readString()
        originalImageWidth = parcel.readInt()
        originalImageHeight = parcel.readInt()
        originalImageSize = parcel.readInt()
        thumbImagePath = parcel.readString()
        largeImagePath = parcel.readString()
        videoPath = parcel.readString()
        videoType = parcel.readString()
        videoSize = parcel.readInt()
        videoDuration = parcel.readInt()
        videoSnapshotPath = parcel.readString()
        videoSnapshotWidth = parcel.readInt()
        videoSnapshotHeight = parcel.readInt()
        videoSnapshotSize = parcel.readInt()
        soundPath = parcel.readString()
        soundSize = parcel.readInt()
        soundDuration = parcel.readInt()
        // Two ints encode the nullable Boolean: a presence flag, then the value. For example, true
        // is written as 1,1 and false as 1,0. A null is written as a single 0, so the next read is
        // already filePath.
        isSoundPlayed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        filePath = parcel.readString()
        fileName = parcel.readString()
        fileSize = parcel.readInt()
        faceIndex = parcel.readInt()
        faceName = parcel.readString()
        // The list is laid out as a presence flag, a count, then each element. For example, two
        // items are 1,2,item,item. An empty list is 1,0 and comes back as an empty list, not null.
        systemMessage = if (parcel.readInt() == 0) null else {
            val count = parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            ArrayList<SystemMessageInfo?>(count).apply {
                repeat(count) {
                    // readParcelable reads the class name that writeParcelable stored and resolves
                    // it with this class's loader.
                    add(parcel.readParcelable(MessageBody::class.java.classLoader))
                }
            } as List<SystemMessageInfo>
        }
        // The custom payload is read straight through CustomMessageInfo.CREATOR with no class name
        // in the stream, which matches the direct writeToParcel call in the writer.
        customMessage = if (parcel.readInt() == 0) null else CustomMessageInfo.CREATOR.createFromParcel(parcel)
    }

    /**
     * Writes the properties in the order the Parcel constructor reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(originalImagePath)
        parcel.writeInt(originalImageWidth)
        parcel.writeInt(originalImageHeight)
        parcel.writeInt(originalImageSize)
        parcel.writeString(thumbImagePath)
        parcel.writeString(largeImagePath)
        parcel.writeString(videoPath)
        parcel.writeString(videoType)
        parcel.writeInt(videoSize)
        parcel.writeInt(videoDuration)
        parcel.writeString(videoSnapshotPath)
        parcel.writeInt(videoSnapshotWidth)
        parcel.writeInt(videoSnapshotHeight)
        parcel.writeInt(videoSnapshotSize)
        parcel.writeString(soundPath)
        parcel.writeInt(soundSize)
        parcel.writeInt(soundDuration)
        if (isSoundPlayed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isSoundPlayed is a Boolean?, so it is compared with true rather than used directly
            // as a condition.
            parcel.writeInt(if (isSoundPlayed == true) 1 else 0)
        }
        parcel.writeString(filePath)
        parcel.writeString(fileName)
        parcel.writeInt(fileSize)
        parcel.writeInt(faceIndex)
        parcel.writeString(faceName)
        if (systemMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after its null
            // check.
            parcel.writeInt(systemMessage!!.size)
            systemMessage!!.forEach {
                // Writes each element's class name before its contents, which lets readParcelable
                // on the reading side rebuild the right type.
                parcel.writeParcelable(it, flags)
            }
        }
        if (customMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customMessage!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the two bodies property by property with ==, which handles nulls. The list is
     * compared element by element through List equality, and the custom payload through its own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageBody) return false
        if (text != other.text) return false
        if (originalImagePath != other.originalImagePath) return false
        if (originalImageWidth != other.originalImageWidth) return false
        if (originalImageHeight != other.originalImageHeight) return false
        if (originalImageSize != other.originalImageSize) return false
        if (thumbImagePath != other.thumbImagePath) return false
        if (largeImagePath != other.largeImagePath) return false
        if (videoPath != other.videoPath) return false
        if (videoType != other.videoType) return false
        if (videoSize != other.videoSize) return false
        if (videoDuration != other.videoDuration) return false
        if (videoSnapshotPath != other.videoSnapshotPath) return false
        if (videoSnapshotWidth != other.videoSnapshotWidth) return false
        if (videoSnapshotHeight != other.videoSnapshotHeight) return false
        if (videoSnapshotSize != other.videoSnapshotSize) return false
        if (soundPath != other.soundPath) return false
        if (soundSize != other.soundSize) return false
        if (soundDuration != other.soundDuration) return false
        if (isSoundPlayed != other.isSoundPlayed) return false
        if (filePath != other.filePath) return false
        if (fileName != other.fileName) return false
        if (fileSize != other.fileSize) return false
        if (faceIndex != other.faceIndex) return false
        if (faceName != other.faceName) return false
        if (systemMessage != other.systemMessage) return false
        if (customMessage != other.customMessage) return false

        return true
    }

    /**
     * Kotlin's hashCode on a nullable value returns 0 for null, and Int properties are added as
     * they are. A body built with MessageBody() therefore hashes to 0, and any two bodies that are
     * equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + originalImagePath.hashCode()
        result = 31 * result + originalImageWidth
        result = 31 * result + originalImageHeight
        result = 31 * result + originalImageSize
        result = 31 * result + thumbImagePath.hashCode()
        result = 31 * result + largeImagePath.hashCode()
        result = 31 * result + videoPath.hashCode()
        result = 31 * result + videoType.hashCode()
        result = 31 * result + videoSize
        result = 31 * result + videoDuration
        result = 31 * result + videoSnapshotPath.hashCode()
        result = 31 * result + videoSnapshotWidth
        result = 31 * result + videoSnapshotHeight
        result = 31 * result + videoSnapshotSize
        result = 31 * result + soundPath.hashCode()
        result = 31 * result + soundSize
        result = 31 * result + soundDuration
        result = 31 * result + isSoundPlayed.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + fileSize
        result = 31 * result + faceIndex
        result = 31 * result + faceName.hashCode()
        result = 31 * result + systemMessage.hashCode()
        result = 31 * result + customMessage.hashCode()
        return result
    }

    /**
     * The list and the custom payload appear through their own toString output.
     */
    override fun toString(): String {
        return "MessageBody(text=$text, originalImagePath=$originalImagePath, originalImageWidth=$originalImageWidth, originalImageHeight=$originalImageHeight, originalImageSize=$originalImageSize, thumbImagePath=$thumbImagePath, largeImagePath=$largeImagePath, videoPath=$videoPath, videoType=$videoType, videoSize=$videoSize, videoDuration=$videoDuration, videoSnapshotPath=$videoSnapshotPath, videoSnapshotWidth=$videoSnapshotWidth, videoSnapshotHeight=$videoSnapshotHeight, videoSnapshotSize=$videoSnapshotSize, soundPath=$soundPath, soundSize=$soundSize, soundDuration=$soundDuration, isSoundPlayed=$isSoundPlayed, filePath=$filePath, fileName=$fileName, fileSize=$fileSize, faceIndex=$faceIndex, faceName=$faceName, systemMessage=$systemMessage, customMessage=$customMessage)"
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static field of that name, which is where
     * Android looks for the Parcelable factory.
     */
    companion object CREATOR : Parcelable.Creator<MessageBody> {
        override fun createFromParcel(parcel: Parcel): MessageBody {
            return MessageBody(parcel)
        }

        /**
         * Gives Parcel an array of the right type to fill when it reads a MessageBody array.
         */
        override fun newArray(size: Int): Array<MessageBody?> {
            return arrayOfNulls(size)
        }
    }
}
