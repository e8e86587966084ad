/*
 * Defines parcelable data holders for one person's category entry: its nested label fields, media
 * files, prices, user info and prop records. Each object can be flattened into an Android Parcel
 * and rebuilt from it. Every writeToParcel emits values in a fixed order and the matching
 * createFromParcel reads them back in that same order, so the two must always change together. A
 * nullable Int, nested object or list is written as a presence flag (1 or 0), followed by the
 * value only when the flag is 1. A list also writes its size before its items.
 */
package pw.z.imchat.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PersonCategoryItem(
        /**
         * 主键id
         */
        val id: String,
        val userId: String? = null,
        val categoryId: String? = null,
        var categoryName: String? = null,
        /**
         * 是否接取该项目
         */
        var receiveStatus: Int? = null,
        /**
         * 项目图片
         */
        var categoryFileUrl: String? = null,

        var backgroundFileUrl: String? = null,
        /**
         * 项目插画图
         */
        val categoryCoverImageUrl: String? = null,
        /**
         * 最大标准金额
         */
        val maxStandard: String? = null,
        /**
         * 陪游方式
         */
        val accompanyType: String? = null,
        /**
         * 个人标签
         */
        val fieldList: List<FieldListItem>? = null,
        /**
         * 自我展示图片视频等集合
         */
        var fileList: List<FileListItem>? = null,
        /**
         * 价格集合
         */
        val priceList: List<PriceListItem>? = null,
        /**
         * 所属店铺id
         */
        val shopId: String? = null,
        /**
         * 平台抽成提成
         */
        val commissionRate: String? = null,
        /**
         * 用户信息
         */
        var userInfo: UserInfo? = null,
        val userPropListDto: List<UserPropListDto>?,
        var introduced: String?

) : Parcelable {
    /**
     * A companion object named CREATOR compiles to a static CREATOR field on the class, which is
     * what Android looks up to rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<PersonCategoryItem> {
        /**
         * Reads fields strictly in the order writeToParcel wrote them. Reading one value too many
         * or too few shifts every later read onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): PersonCategoryItem {
            // The !! holds because id is non-null and writeToParcel always writes it as a real
            // string.
            val id = parcel.readString()!!
            val userId = parcel.readString()
            val categoryId = parcel.readString()
            val categoryName = parcel.readString()
            // The presence flag is read first and the value second. A stored 0 yields null and
            // consumes one Int. A stored 1 is followed by the real value, so writing 7 gives 1, 7.
            val receiveStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val categoryFileUrl = parcel.readString()
            val backgroundFileUrl = parcel.readString()
            val categoryCoverImageUrl = parcel.readString()
            val maxStandard = parcel.readString()
            val accompanyType = parcel.readString()
            // List layout: flag, size, then each item inline. A two-item list reads as 1, 2, item,
            // item. A null list reads as a single 0. An empty list reads as 1, 0 and comes back as
            // an empty list, not null.
            val fieldList =
                    if (parcel.readInt() == 0) null
                    else parcel.readInt().let { size ->
                        ArrayList<FieldListItem>(size).apply {
                            // Items are parsed by the nested CREATOR directly, with no class name
                            // in the stream, matching the item.writeToParcel calls on the writing
                            // side.
                            repeat(size) {
                                add(FieldListItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
            val fileList =
                    if (parcel.readInt() == 0) null
                    else parcel.readInt().let { size ->
                        ArrayList<FileListItem>(size).apply {
                            repeat(size) {
                                add(FileListItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
            val priceList =
                    if (parcel.readInt() == 0) null
                    else parcel.readInt().let { size ->
                        ArrayList<PriceListItem>(size).apply {
                            repeat(size) {
                                add(PriceListItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
            val shopId = parcel.readString()
            val commissionRate = parcel.readString()
            // A nested object has a flag but no size. After a 1, UserInfo's own fields follow
            // immediately.
            val userInfo = if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel)
            val userPropListDto =
                    if (parcel.readInt() == 0) null
                    else parcel.readInt().let { size ->
                        ArrayList<UserPropListDto>(size).apply {
                            repeat(size) {
                                add(UserPropListDto.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
            // This is the last value, mirroring the final write in writeToParcel.
            val introduced = parcel.readString()

            // Arguments are positional and must follow the constructor's declaration order.
            // Swapping two same-typed values, such as two Strings, would compile but mix up the
            // fields.
            return PersonCategoryItem(id, userId, categoryId, categoryName, receiveStatus, categoryFileUrl, backgroundFileUrl, categoryCoverImageUrl,
                    maxStandard, accompanyType, fieldList, fileList, priceList, shopId, commissionRate, userInfo, userPropListDto, introduced)
        }

        /**
         * Used by the framework to allocate typed arrays when unparcelling arrays of this class.
         */
        override fun newArray(size: Int): Array<PersonCategoryItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire contract that createFromParcel depends on. Adding or
     * reordering a field means changing both places identically.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userId)
        dest.writeString(categoryId)
        dest.writeString(categoryName)
        // writeInt returns Unit, so the let block never yields null. The elvis branch therefore
        // runs only when receiveStatus itself is null, writing the single 0 flag.
        receiveStatus?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        dest.writeString(categoryFileUrl)
        dest.writeString(backgroundFileUrl)
        dest.writeString(categoryCoverImageUrl)
        dest.writeString(maxStandard)
        dest.writeString(accompanyType)
        // Writes flag 1, the size, then each item. A list of three FieldListItem objects produces
        // 1, 3 and then three field groups.
        fieldList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            // The same flags value is passed to each nested writer. Items are written inline
            // rather than with writeParcelable, so the reader must use FieldListItem.CREATOR.
            it.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        fileList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        priceList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        dest.writeString(shopId)
        dest.writeString(commissionRate)
        // No size is written for a single object, only the flag, then the object's own fields.
        userInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        // Uses the same flag-size-items layout as the other lists, read back by
        // UserPropListDto.CREATOR.
        userPropListDto?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        // Must stay the final write to match the last read in createFromParcel.
        dest.writeString(introduced)
    }

    /**
     * One labelled field with optional integer flags and a string name and value. Each of its five
     * Int? fields costs one Int when null and two when set.
     */
    @Keep
    data class FieldListItem(
            /**
             * 封面展示标志
             */
            val coverShowFlag: Int? = null,
            /**
             * 检索项标志
             */
            val filterFlag: Int? = null,
            /**
             * 隐藏标志
             */
            val hiddenFlag: Int? = null,
            /**
             * 字段名称
             */
            val name: String? = null,
            /**
             * 可用标志
             */
            val usableFlag: Int? = null,
            /**
             * 字段值，对应字段的值
             */
            val value: String? = null,
            /**
             * 字段属性
             */
            val required: Int? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<FieldListItem> {
            override fun createFromParcel(parcel: Parcel): FieldListItem {
                // Kotlin evaluates constructor arguments left to right, so these reads happen in
                // the order of the writes below. Each nullable Int consumes its flag before its
                // value.
                return FieldListItem(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<FieldListItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Inside let, coverShowFlag is smart-cast to a non-null Int because it is a val, so
            // writing it directly equals writing it.
            coverShowFlag?.let {
                dest.writeInt(1)
                dest.writeInt(coverShowFlag)
            } ?: kotlin.run {
                dest.writeInt(0)
            }
            filterFlag?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: kotlin.run {
                dest.writeInt(0)
            }
            hiddenFlag?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: kotlin.run {
                dest.writeInt(0)
            }
            // Strings need no flag, since writeString and readString carry null themselves.
            dest.writeString(name)
            usableFlag?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: kotlin.run {
                dest.writeInt(0)
            }
            dest.writeString(value)
            required?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: kotlin.run {
                dest.writeInt(0)
            }
        }
    }

    /**
     * One media file attached to the category. Five strings are followed by the optional sort
     * order, which uses the flag-and-value layout.
     */
    @Keep
    data class FileListItem(
            var audioDuration: String? = null,
            val accompanyCategoryId: String? = null,
            /**
             * 文件标识
             */
            val fileId: String? = null,
            /**
             * 文件地址
             */
            var fileUrl: String? = null,
            /**
             * 文件类型
             */
            val fileType: String? = null,
            /**
             * 排序
             */
            val sort: Int? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<FileListItem> {
            override fun createFromParcel(parcel: Parcel): FileListItem {
                // The five string reads map positionally to audioDuration, accompanyCategoryId,
                // fileId, fileUrl and fileType. The sixth read is the flagged sort.
                return FileListItem(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<FileListItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Matches the reader: five strings, then either 1 and sort, or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(audioDuration)
            dest.writeString(accompanyCategoryId)
            dest.writeString(fileId)
            dest.writeString(fileUrl)
            dest.writeString(fileType)
            sort?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: kotlin.run {
                dest.writeInt(0)
            }
        }
    }

    /**
     * One price option. All eight fields are nullable strings, so no presence flags are needed
     * anywhere in its parcel form.
     */
    @Keep
    data class PriceListItem(
            /**
             * 最小价格
             */
            val minPrice: String? = null,
            /**
             * 最大价格
             */
            val maxPrice: String? = null,
            /**
             * 价格
             */
            val price: String? = null,
            /**
             * 价格单位
             */
            val priceUnit: String? = null,
            /**
             * skuId
             */
            val skuId: String? = null,
            /**
             * sku名称
             */
            val skuName: String? = null,
            /**
             * sku展示名称
             */
            val showName: String? = null,
            /**
             * 价格图标
             */
            val icon: String? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<PriceListItem> {
            override fun createFromParcel(parcel: Parcel): PriceListItem {
                // Eight string reads in declaration order, from minPrice to icon, matching
                // writeToParcel.
                return PriceListItem(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PriceListItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Prefers showName, falls back to skuName, and returns an empty string when both are null,
         * so callers always get a non-null label.
         */
        fun friendlyName() = showName ?: skuName ?: ""

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the positional reads in CREATOR.createFromParcel exactly.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(minPrice)
            dest.writeString(maxPrice)
            dest.writeString(price)
            dest.writeString(priceUnit)
            dest.writeString(skuId)
            dest.writeString(skuName)
            dest.writeString(showName)
            dest.writeString(icon)
        }
    }

    /**
     * User profile data carried inside PersonCategoryItem. All fields are nullable; onlineFlag is
     * the only Int.
     */
    @Keep
    data class UserInfo(

            val id: String?,
            val userNo: String?,
            val sex: String?,
            val birthday: String?,
            val nickName: String?,
            val avatar: String?,
            val coverImage: String?,
            val telephone: String?,
            val onlineFlag: Int?,
            val accompanyId: String?,
            val introduced: String?,
            val level: String?,
            val accompanyLevel: String?

    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                // The ninth read is onlineFlag with its presence flag. The four strings after it
                // are accompanyId, introduced, level and accompanyLevel.
                return UserInfo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes eight strings, the flagged onlineFlag, then four strings, mirroring the reader.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(userNo)
            dest.writeString(sex)
            dest.writeString(birthday)
            dest.writeString(nickName)
            dest.writeString(avatar)
            dest.writeString(coverImage)
            dest.writeString(telephone)
            // Produces the standard flag layout another way. When onlineFlag is set, 1 is written
            // inside let and the value follows below, so 3 gives 1, 3. When it is null, only the
            // following write of 0 happens, which the reader treats as the null flag.
            val tempOnlineFlag: Int = onlineFlag?.let {
                dest.writeInt(1)
                it
            } ?: 0
            dest.writeInt(tempOnlineFlag)
            dest.writeString(accompanyId)
            dest.writeString(introduced)
            dest.writeString(level)
            dest.writeString(accompanyLevel)
        }
    }

    /**
     * A prop record. Every String field and propType is non-null; only customFlag and useFlag are
     * optional.
     */
    @Keep
    data class UserPropListDto(
            /**
             * 用户id
             */
            val userId: String,
            /**
             * 档案id
             */
            val propId: String,
            /**
             * 档案名称
             */
            val propName: String,
            /**
             * 档案类型
             */
            val propType: Int,
            /**
             * 档案格式
             */
            val propFormat: String,
            /**
             * 档案动态效果
             */
            val dynamicEffect: String,
            val customFlag: Int?,
            /**
             * 档案信息
             */
            val customInfo: String,
            /**
             * 是否在前台展示
             */
            val useFlag: Int?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<UserPropListDto> {
            override fun createFromParcel(parcel: Parcel): UserPropListDto {
                // Each !! relies on writeToParcel having written a non-null string for that field.
                // propType is read as a bare Int with no flag.
                return UserPropListDto(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<UserPropListDto?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is userId, propId, propName, propType, propFormat, dynamicEffect, customFlag,
         * customInfo, useFlag, matching the reader.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(userId)
            dest.writeString(propId)
            dest.writeString(propName)
            // propType is non-null, so it is written without a presence flag, exactly as
            // createFromParcel reads it.
            dest.writeInt(propType)
            dest.writeString(propFormat)
            dest.writeString(dynamicEffect)
            // customFlag is written as 1 then the value, or a single 0 when null.
            customFlag?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: kotlin.run {
                dest.writeInt(0)
            }
            dest.writeString(customInfo)
            // The last value uses the same flag layout, so a null useFlag ends the record with a
            // single 0.
            useFlag?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: kotlin.run {
                dest.writeInt(0)
            }
        }
    }
}
