/*
 * Holds a profile's id, name, picture and active flag, mapped from JSON keys and written to a
 * Parcel in the order createFromParcel reads them.
 */
package com.zalmedex.viatv.ott.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("profile_name")
    val profileName: String = "",
    @SerializedName("picture")
    val picture: String? = "",
    @SerializedName("active")
    var active: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(profileName)
        out.writeString(picture)
        // active travels as 1 or 0; the reader treats any non-zero int as true.
        out.writeInt(if (active) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            // picture alone may be null, so only profileName is asserted non-null.
            return Profile(parcel.readInt(), parcel.readString()!!, parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
