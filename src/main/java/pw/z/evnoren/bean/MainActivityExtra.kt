/*
 * Carries typed navigation requests for a main screen across Parcel boundaries as a sealed set of
 * Parcelable cases, so a when over them can be exhaustive. Each case writes its fields by hand in
 * writeToParcel, and its CREATOR reads them back in exactly the same order; changing one side
 * without the other misaligns every later read. Most cases hold a single string. One holds a url
 * plus a counted run of key/value pairs, and the chat case hands its whole body to ChatExtra's own
 * Parcelable code.
 */
package pw.z.evnoren.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

sealed class MainActivityExtra : Parcelable {

    data class GoUrlPageExtra(val url: String) : MainActivityExtra() {

        /**
         * Zero means no file descriptors are among the written contents; every case below returns
         * the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoUrlPageExtra> {
                override fun createFromParcel(parcel: Parcel): GoUrlPageExtra {
                    // url has a non-null type, so a parcel written by the matching writeToParcel
                    // holds a string here and the !! does not throw.
                    return GoUrlPageExtra(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<GoUrlPageExtra?> {
                    // Parcelable.Creator requires a typed array of nulls that the framework fills
                    // in.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class GoApiPageExtra(val url: String, val params: Map<String, String> = emptyMap()) : MainActivityExtra() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout is url, entry count, then key and value alternating; for {a=1, b=2} that is
         * "url", 2, "a", "1", "b", "2".
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeInt(params.size)
            params.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoApiPageExtra> {
                override fun createFromParcel(parcel: Parcel): GoApiPageExtra {
                    val url = parcel.readString()!!
                    val size = parcel.readInt()
                    // The count presizes the map, and LinkedHashMap keeps entries in read order,
                    // which is the iteration order of the written map.
                    val params = LinkedHashMap<String, String>(size)
                    for (i in 0 until size) {
                        // Kotlin evaluates the index before the assigned value, so each key string
                        // is read before its value, matching the write order.
                        params[parcel.readString()!!] = parcel.readString()!!
                    }
                    return GoApiPageExtra(url, params)
                }

                override fun newArray(size: Int): Array<GoApiPageExtra?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class GoChatPageExtra(val param: ChatExtra) : MainActivityExtra() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes ChatExtra's fields straight into this parcel with no class name or marker, so
            // the creator below must read them with ChatExtra's own creator rather than
            // readParcelable.
            param.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoChatPageExtra> {
                override fun createFromParcel(parcel: Parcel): GoChatPageExtra {
                    // parcelableCreator looks up ChatExtra's CREATOR and reads back what
                    // param.writeToParcel wrote.
                    return GoChatPageExtra(parcelableCreator<ChatExtra>().createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<GoChatPageExtra?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * An empty source is the default; it round-trips as an empty string, not null, so
     * readString()!! below holds.
     */
    data class GoChannelDispatchOrderRoomExtra(val source: String = "") : MainActivityExtra() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(source)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoChannelDispatchOrderRoomExtra> {
                override fun createFromParcel(parcel: Parcel): GoChannelDispatchOrderRoomExtra {
                    return GoChannelDispatchOrderRoomExtra(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<GoChannelDispatchOrderRoomExtra?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses the same one-string layout as the other source-only cases.
     */
    data class NullExtra(val source: String = "") : MainActivityExtra() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(source)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NullExtra> {
                override fun createFromParcel(parcel: Parcel): NullExtra {
                    return NullExtra(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<NullExtra?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class GoHomeDtRecommendExtra(val source: String = "") : MainActivityExtra() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(source)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoHomeDtRecommendExtra> {
                override fun createFromParcel(parcel: Parcel): GoHomeDtRecommendExtra {
                    return GoHomeDtRecommendExtra(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<GoHomeDtRecommendExtra?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class GoHomeDispatcherExtra(val source: String = "") : MainActivityExtra() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(source)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GoHomeDispatcherExtra> {
                override fun createFromParcel(parcel: Parcel): GoHomeDispatcherExtra {
                    return GoHomeDispatcherExtra(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<GoHomeDispatcherExtra?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
