/*
 * Carries a withdrawal's payee details and amount breakdown between Android components through
 * hand-written Parcelable code. writeToParcel writes seven strings and then withdrawCoin, and
 * CREATOR reads them back in that same order, so any change to the fields must be made on both
 * sides together.
 */
package pw.z.common.feature.wallet.bean.response

import android.os.Parcel
import android.os.Parcelable

data class WithdrawConfigInfo(
    val realName: String,
    val bankNo: String,
    val phone: String,
    val withdrawAmount: String?,
    val serviceFee: String?,
    val taxAmount: String?,
    val actualAmount: String?
) : Parcelable {
    /**
     * Declared outside the constructor, so it is parcelled after the constructor fields.
     */
    var withdrawCoin: Double = 0.0

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(realName)
        dest.writeString(bankNo)
        dest.writeString(phone)
        dest.writeString(withdrawAmount)
        dest.writeString(serviceFee)
        dest.writeString(taxAmount)
        dest.writeString(actualAmount)
        dest.writeDouble(withdrawCoin)
    }

    companion object CREATOR : Parcelable.Creator<WithdrawConfigInfo> {
        override fun createFromParcel(parcel: Parcel): WithdrawConfigInfo {
            // The first three reads use !!, so a parcel holding null for realName, bankNo or phone
            // throws here. withdrawCoin is read last, after construction, which matches where it
            // was written.
            return WithdrawConfigInfo(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            ).apply { withdrawCoin = parcel.readDouble() }
        }

        override fun newArray(size: Int): Array<WithdrawConfigInfo?> {
            return arrayOfNulls(size)
        }
    }

}
