/*
 * A live channel as Gson reads it, and as a Parcelable. The field order id, name, logo, ottUrl,
 * favorite must match between writeToParcel and createFromParcel. LiveTVCategory writes and reads
 * its channels through these same two methods, so changing this layout also changes the layout of
 * a parcelled category.
 */
package com.zalmedex.viatv.ott.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveTV(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("logo")
    var logo: String = "",
    @SerializedName("ott_url")
    var ottUrl: String? = "",
    @SerializedName("favorite")
    var favorite: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(logo)
        // ottUrl is nullable, so it is the only string read back without a non-null assertion.
        out.writeString(ottUrl)
        // favorite is written as the int 1 or 0; on reading, any non-zero value becomes true.
        out.writeInt(if (favorite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveTV> {
        override fun createFromParcel(parcel: Parcel): LiveTV {
            // Reads five values in the written order: an int, three strings, then the favorite
            // int.
            return LiveTV(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LiveTV?> {
            return arrayOfNulls(size)
        }
    }
}
