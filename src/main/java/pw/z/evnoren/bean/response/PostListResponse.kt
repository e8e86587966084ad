/*
 * Holds one page of posts from a response, with nested record types that can be written to and
 * rebuilt from an Android Parcel. PostRecord is the only nested type that contains the others. Its
 * writeToParcel hands off to the writers of FileDetail, Subject, UserInfo and UserPropListDto, and
 * its CREATOR calls their CREATORs at the same points. Every nullable nested object, nullable list
 * or nullable Int is preceded by an int marker: 0 for null, 1 for present. Lists then add their
 * size. Reading and writing must follow the same field order exactly, because a parcel has no
 * field names and one misplaced read shifts every value after it.
 */
package pw.z.evnoren.bean.response

import android.os.Parcel
import android.os.Parcelable

/**
 * The paging values stay as strings, and records may be null. The outer class is not Parcelable;
 * only its nested types are.
 */
data class PostListResponse(
    val pageNo: String,
    val pageSize: String,
    val total: String,
    val pages: String,
    val records: List<PostRecord>?
) {
    /**
     * commentCount, commentScope, likedFlag, likesCount, topFlag and visibleScope are var, so a
     * record can be changed in place without rebuilding it. Those changes also reach later
     * parcels, because writeToParcel reads the current values.
     */
    data class PostRecord(
        val categoryId: String?,
        var commentCount: Long,
        var commentScope: Int,
        val content: String,
        val createTime: String,
        val fileDetails: List<FileDetail>?,
        val goodsId: String?,
        val id: String,
        val ipAddress: String?,
        var likedFlag: String?,
        var likesCount: Long,
        val location: String?,
        val mediaType: String?,
        val postType: Int,
        val replyCount: Long,
        val shareCount: Long,
        val status: Int,
        val subjects: List<Subject>?,
        var topFlag: Int?, // 动态置顶的标记，isTop 用它来判断是不是置顶动态
        val topTime: String?,
        val userId: String,
        val userInfo: UserInfo?,
        val userPropListDto: List<UserPropListDto>?,
        var visibleScope: Int
    ) : Parcelable {
        /**
         * True only when likedFlag is exactly "1". A null flag, "0" or any other string reads as
         * not liked.
         */
        val isLiked: Boolean
            get() = "1" == likedFlag

        /**
         * Stores the flag in the same "1"/"0" string form that isLiked compares against. It does
         * not touch likesCount, so the count has to be updated separately.
         */
        fun setLiked(flag: Boolean) {
            likedFlag = if (flag) "1" else "0"
        }

        /**
         * A null topFlag, or any value other than 1, gives false.
         */
        val isTop: Boolean
            get() = topFlag == 1

        /**
         * Zero means no special objects such as file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order of the writes below is the parcel layout. createFromParcel reads the same
         * positions in the same order, so any field added or moved here must be changed there too.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(categoryId)
            dest.writeLong(commentCount)
            dest.writeInt(commentScope)
            dest.writeString(content)
            dest.writeString(createTime)
            // A null list writes only the marker 0. An empty list writes 1 and then size 0, so it
            // is read back as an empty list, not null.
            if (fileDetails == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(fileDetails.size)
                for (fileDetail in fileDetails) {
                    // Each element is written inline with no marker of its own. The reader knows
                    // how many to read only from the size written above.
                    fileDetail.writeToParcel(dest, flags)
                }
            }
            dest.writeString(goodsId)
            dest.writeString(id)
            dest.writeString(ipAddress)
            dest.writeString(likedFlag)
            dest.writeLong(likesCount)
            dest.writeString(location)
            dest.writeString(mediaType)
            dest.writeInt(postType)
            dest.writeLong(replyCount)
            dest.writeLong(shareCount)
            dest.writeInt(status)
            // Same marker, size and elements layout as fileDetails. For two subjects: 1, 2, then
            // the two id/name string pairs.
            if (subjects == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(subjects.size)
                for (subject in subjects) {
                    subject.writeToParcel(dest, flags)
                }
            }
            // A present topFlag takes two ints, 1 and then the value. A null one takes only the 0.
            if (topFlag == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(topFlag!!)
            }
            dest.writeString(topTime)
            dest.writeString(userId)
            // A single nested object needs only the presence marker, with no size.
            if (userInfo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                userInfo.writeToParcel(dest, flags)
            }
            // Same marker and size layout as the other lists. Each UserPropListDto then writes its
            // own markers for its nullable Ints.
            if (userPropListDto == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(userPropListDto.size)
                for (userProp in userPropListDto) {
                    userProp.writeToParcel(dest, flags)
                }
            }
            // visibleScope is the last value written, so it must also stay the last value read.
            dest.writeInt(visibleScope)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PostRecord> = object : Parcelable.Creator<PostRecord> {
                // Kotlin evaluates constructor arguments left to right, so each read takes the
                // next value in write order. content, createTime, id and userId are read with !!,
                // so a null in any of those positions throws NullPointerException.
                override fun createFromParcel(source: Parcel): PostRecord {
                    return PostRecord(
                        source.readString(),
                        source.readLong(),
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        if (source.readInt() == 0) {
                            // A marker of 0 means the list was written as null, and no size
                            // follows.
                            null
                        } else {
                            // After marker 1, the size tells how many FileDetails follow. A size
                            // of 2 reads exactly two FileDetails before goodsId.
                            val size = source.readInt()
                            val fileDetails = ArrayList<FileDetail>(size)
                            repeat(size) {
                                fileDetails.add(FileDetail.CREATOR.createFromParcel(source))
                            }
                            fileDetails
                        },
                        source.readString(),
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readLong(),
                        source.readString(),
                        source.readString(),
                        source.readInt(),
                        source.readLong(),
                        source.readLong(),
                        source.readInt(),
                        if (source.readInt() == 0) {
                            null
                        } else {
                            // Reads the size and that many Subjects, mirroring the subjects block
                            // in writeToParcel.
                            val size = source.readInt()
                            val subjects = ArrayList<Subject>(size)
                            repeat(size) {
                                subjects.add(Subject.CREATOR.createFromParcel(source))
                            }
                            subjects
                        },
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString()!!,
                        if (source.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) {
                            null
                        } else {
                            // Reads the size and then each UserPropListDto, which itself reads its
                            // own null markers. visibleScope is read after this block.
                            val size = source.readInt()
                            val userProps = ArrayList<UserPropListDto>(size)
                            repeat(size) {
                                userProps.add(UserPropListDto.CREATOR.createFromParcel(source))
                            }
                            userProps
                        },
                        source.readInt()
                    )
                }

                // Arrays come back filled with nulls, which is why the element type is nullable.
                override fun newArray(size: Int): Array<PostRecord?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Only id is non-null. Its read uses !!, so a null id would throw during reading.
     */
    data class FileDetail(
        val id: String,
        val fileUrl: String?,
        val firstSnapshot: String?,
        val bucketType: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Four strings in declaration order; the CREATOR reads them back in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(fileUrl)
            dest.writeString(firstSnapshot)
            dest.writeString(bucketType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FileDetail> = object : Parcelable.Creator<FileDetail> {
                override fun createFromParcel(source: Parcel): FileDetail {
                    return FileDetail(
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<FileDetail?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Both fields are read back with !!, so neither may be null when it is parceled.
     */
    data class Subject(
        val id: String,
        val name: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Subject> = object : Parcelable.Creator<Subject> {
                override fun createFromParcel(source: Parcel): Subject {
                    return Subject(
                        source.readString()!!,
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Subject?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * userNo is the only non-null string. onlineFlag uses the 0/1 marker, and level is a plain
     * int.
     */
    data class UserInfo(
        val userNo: String,
        val sex: String?,
        val nickName: String?,
        val avatar: String?,
        val onlineFlag: Int?,
        val accompanyId: String?,
        val introduced: String?,
        val level: Int,
        val accompanyLevel: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Written layout: four strings, then the onlineFlag marker and value, then two strings,
         * level, and accompanyLevel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(userNo)
            dest.writeString(sex)
            dest.writeString(nickName)
            dest.writeString(avatar)
            if (onlineFlag == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(onlineFlag)
            }
            dest.writeString(accompanyId)
            dest.writeString(introduced)
            dest.writeInt(level)
            dest.writeString(accompanyLevel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo> {
                override fun createFromParcel(source: Parcel): UserInfo {
                    // The reads follow the write order exactly. The marker read decides whether an
                    // onlineFlag int follows.
                    return UserInfo(
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readInt(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<UserInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Two nullable Ints bracket seven non-null values. Each nullable Int gets its own 0/1 marker.
     */
    data class UserPropListDto(
        val customFlag: Int?,
        val customInfo: String,
        val userId: String,
        val propId: String,
        val propName: String,
        val propType: Int,
        val propFormat: String,
        val dynamicEffect: String,
        val useFlag: Int?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * customFlag's marker comes first and useFlag's marker comes last. Null in both gives a
         * parcel that starts with 0 and ends with 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (customFlag == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(customFlag)
            }
            dest.writeString(customInfo)
            dest.writeString(userId)
            dest.writeString(propId)
            dest.writeString(propName)
            dest.writeInt(propType)
            dest.writeString(propFormat)
            dest.writeString(dynamicEffect)
            if (useFlag == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(useFlag)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserPropListDto> = object : Parcelable.Creator<UserPropListDto> {
                override fun createFromParcel(source: Parcel): UserPropListDto {
                    // All seven strings are read with !!, so any of them written as null throws
                    // here.
                    return UserPropListDto(
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        if (source.readInt() == 0) null else source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<UserPropListDto?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same field order and parcel layout as UserInfo, but nickName, avatar, accompanyId,
     * introduced and accompanyLevel are non-null. Only sex and onlineFlag may be null.
     */
    data class ReplyInfo(
        val userNo: String,
        val sex: String?,
        val nickName: String,
        val avatar: String,
        val onlineFlag: Int?,
        val accompanyId: String,
        val introduced: String,
        val level: Int,
        val accompanyLevel: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Identical write sequence to UserInfo.writeToParcel: strings, onlineFlag marker and
         * value, strings, level, accompanyLevel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(userNo)
            dest.writeString(sex)
            dest.writeString(nickName)
            dest.writeString(avatar)
            if (onlineFlag == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(onlineFlag)
            }
            dest.writeString(accompanyId)
            dest.writeString(introduced)
            dest.writeInt(level)
            dest.writeString(accompanyLevel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReplyInfo> = object : Parcelable.Creator<ReplyInfo> {
                override fun createFromParcel(source: Parcel): ReplyInfo {
                    // Every string except sex is read with !!, so a null at those positions throws
                    // during reading.
                    return ReplyInfo(
                        source.readString()!!,
                        source.readString(),
                        source.readString()!!,
                        source.readString()!!,
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ReplyInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
