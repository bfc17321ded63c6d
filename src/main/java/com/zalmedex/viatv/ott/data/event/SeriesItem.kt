/*
 * An immutable series record: a nullable list of SeasonsItem entries, followed by a name,
 * description, logo, id and cover image. writeToParcel and the Parcel constructor use the same
 * field order, and CREATOR rebuilds the object through that constructor.
 */
package com.zalmedex.viatv.ott.data.event

import android.os.Parcel
import android.os.Parcelable

data class SeriesItem(
    val seasons: List<SeasonsItem?>? = null,
    val name: String? = null,
    val description: String? = null,
    val logo: String? = null,
    val id: Int? = null,
    val coverImage: String? = null,

    ) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each season reads its own nested episodes, so the whole series, seasons and
            // episodes, comes back in one pass.
            if (parcel.readInt() == 0) null else SeasonsItem.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * The seasons list is written first, unlike in SeasonsItem, to match this constructor's read
     * order. Moving it would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (seasons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Three seasons, with the middle one null, write 1, 3, then 1 plus data, 0, and 1 plus
            // data.
            parcel.writeInt(seasons.size)
            for (item in seasons) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(logo)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(coverImage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeriesItem> {
        override fun createFromParcel(parcel: Parcel): SeriesItem = SeriesItem(parcel)

        override fun newArray(size: Int): Array<SeriesItem?> = arrayOfNulls(size)
    }

}
