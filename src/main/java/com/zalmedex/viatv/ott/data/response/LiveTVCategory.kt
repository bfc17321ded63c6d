/*
 * A category of live channels. Its parcel layout is categoryId, categoryName, the channel count,
 * then each channel in LiveTV's own layout, written inline. Reading relies on the count: a count
 * of 3 makes three LiveTV.createFromParcel calls in a row, each taking one channel's five values.
 * The list therefore comes back in its original order.
 */
package com.zalmedex.viatv.ott.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveTVCategory(
    @SerializedName("category_id")
    var categoryId: Int = 0,
    @SerializedName("category_name")
    var categoryName: String = "",
    @SerializedName("channels")
    var liveTV: List<LiveTV>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(categoryId)
        out.writeString(categoryName)
        // The count goes first so the reader knows how many channels follow; an empty list writes
        // 0 and nothing after it.
        out.writeInt(liveTV.size)
        for (channel in liveTV) {
            // Written inline without a type marker, so reading must call LiveTV's creator
            // directly.
            channel.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveTVCategory> {
        override fun createFromParcel(parcel: Parcel): LiveTVCategory {
            val categoryId = parcel.readInt()
            val categoryName = parcel.readString()!!
            val size = parcel.readInt()
            // Sized to the count so the list does not grow while it is filled.
            val list = ArrayList<LiveTV>(size)
            for (i in 0 until size) {
                // Each call reads exactly one channel's fields from the current parcel position.
                list.add(LiveTV.createFromParcel(parcel))
            }
            return LiveTVCategory(categoryId, categoryName, list)
        }

        override fun newArray(size: Int): Array<LiveTVCategory?> {
            return arrayOfNulls(size)
        }
    }
}
