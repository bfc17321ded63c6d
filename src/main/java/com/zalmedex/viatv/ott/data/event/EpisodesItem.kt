/*
 * Holds one episode's price, timestamp, id and text fields, and converts them to and from an
 * Android Parcel. Each Int field is preceded by a 0/1 presence flag, while strings go through
 * writeString, which records null itself. createFromParcel reads the fields in the exact order
 * writeToParcel writes them.
 */
package com.zalmedex.viatv.ott.data.event

import android.os.Parcel
import android.os.Parcelable

data class EpisodesItem(

	val price: Int? = null,

	val currentTimestamp: Int? = null,

	val name: String? = null,

	val description: String? = null,

	val logo: String? = null,

	val ottUrl: String? = null,

	val id: Int? = null,

	val coverImage: String? = null,

	val status: String? = null
):Parcelable{
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A price of 250 writes 1 then 250, while null writes only 0, so the reader must check the
        // flag before reading a value.
        if (price == null) { out.writeInt(0) } else {
            out.writeInt(1)
            out.writeInt(price)
        }
        if (currentTimestamp == null) { out.writeInt(0) } else {
            out.writeInt(1)
            out.writeInt(currentTimestamp)
        }
        out.writeString(name)
        out.writeString(description)
        out.writeString(logo)
        out.writeString(ottUrl)
        if (id == null) { out.writeInt(0) } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(coverImage)
        out.writeString(status)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EpisodesItem> =
            object: Parcelable.Creator<EpisodesItem> {
                // Named arguments are evaluated top to bottom, which matches the write order.
                // Reordering either side shifts every later field.
                override fun createFromParcel(source: Parcel) =
                    EpisodesItem(
                            price = if (source.readInt() == 0) null else source.readInt(),
                            currentTimestamp = if (source.readInt() == 0) null else source.readInt(),
                            name = source.readString(),
                            description = source.readString(),
                            logo = source.readString(),
                            ottUrl = source.readString(),
                            id = if (source.readInt() == 0) null else source.readInt(),
                            coverImage = source.readString(),
                            status = source.readString())
                // Used when an array of these is unparcelled. Every slot starts as null.
                override fun newArray(size: Int) = arrayOfNulls<EpisodesItem>(size)
            }
    }
}
