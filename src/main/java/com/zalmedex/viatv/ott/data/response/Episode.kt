/*
 * Episode data read by Gson and written to an Android Parcel. writeToParcel and createFromParcel
 * must agree field for field: one int, six strings, then two longs, in declaration order. Adding,
 * removing or reordering a field means changing both methods, otherwise later reads take the wrong
 * values. coverImage and ottUrl are read back as nullable; the other four strings are asserted
 * non-null, which matches their non-null properties on the writing side.
 */
package com.zalmedex.viatv.ott.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Mirrors Movie: continueWatching is filled from the JSON key "current_timestamp".
 */
data class Episode(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("logo") var logo: String = "",
    @SerializedName("cover_image") var coverImage: String? = "",
    @SerializedName("ott_url") var ottUrl: String? = "",
    @SerializedName("status") var status: String = "",
    @SerializedName("duration") var duration: Long = 0,
    @SerializedName("current_timestamp") var continueWatching: Long = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(logo)
        // coverImage and ottUrl may be null. writeString accepts null and readString returns it.
        out.writeString(coverImage)
        out.writeString(ottUrl)
        out.writeString(status)
        out.writeLong(duration)
        // The two longs come last, so createFromParcel reads duration before continueWatching.
        out.writeLong(continueWatching)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A named companion object compiles to a static field called CREATOR, which is the name
     * Parcelable looks up.
     */
    companion object CREATOR : Parcelable.Creator<Episode> {
        override fun createFromParcel(parcel: Parcel): Episode {
            // Arguments follow the write order exactly; the fifth and sixth reads stay nullable
            // for coverImage and ottUrl.
            return Episode(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Episode?> {
            return arrayOfNulls(size)
        }
    }
}
