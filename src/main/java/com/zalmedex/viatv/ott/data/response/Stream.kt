/*
 * Holds a playable stream URL mapped by Gson and sends it through Parcels as a single string.
 */
package com.zalmedex.viatv.ott.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Stream(
    @SerializedName("url")
    var streamUrl: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streamUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stream> {
        override fun createFromParcel(parcel: Parcel): Stream {
            // The non-null assertion matches the non-null streamUrl field, so a null string in the
            // Parcel throws here instead of producing a Stream.
            return Stream(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Stream?> {
            return arrayOfNulls(size)
        }
    }
}
