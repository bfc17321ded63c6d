/*
 * Describes one movie as Gson parses it from server JSON, and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the nine fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order. Because of this, the two lists must
 * always change together. The "current_timestamp" key fills continueWatching.
 */
package com.zalmedex.viatv.ott.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Movie(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("description")
    var description: String = "",

    @SerializedName("logo")
    var logo: String = "",

    @SerializedName("cover_image")
    var cover_image: String = "",

    @SerializedName("ott_url")
    var ottUrl: String? = "",

    @SerializedName("status")
    var status: String = "",

    @SerializedName("duration")
    var duration: Long = 0,

    @SerializedName("current_timestamp")
    var continueWatching: Long = 0

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        // This write order is the parcel layout. createFromParcel passes its reads to the
        // constructor by position, so reordering either side silently swaps values between fields
        // of the same type.
        out.writeInt(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(logo)
        out.writeString(cover_image)
        out.writeString(ottUrl)
        out.writeString(status)
        out.writeLong(duration)
        out.writeLong(continueWatching)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @field:JvmField
        val CREATOR: Parcelable.Creator<Movie> = object : Parcelable.Creator<Movie> {

            override fun createFromParcel(parcel: Parcel): Movie {
                // Reads mirror writeToParcel: one Int, six strings, then duration and
                // continueWatching as two Longs.
                return Movie(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            // The Parcelable contract requires this method for building typed arrays, and every
            // slot starts as null.
            override fun newArray(size: Int): Array<Movie?> {
                return arrayOfNulls(size)
            }
        }
    }

}
