/*
 * An immutable season record: nullable name, description, logo, id, cover image and a list of
 * EpisodesItem entries. It can be passed through a Parcel. writeToParcel writes the fields in the
 * same order the Parcel constructor reads them, and CREATOR rebuilds the object through that
 * constructor.
 */
package com.zalmedex.viatv.ott.data.event

import android.os.Parcel
import android.os.Parcelable

data class SeasonsItem(
    val name: String? = null,
    val description: String? = null,
    val logo: String? = null,
    val id: Int? = null,
    val coverImage: String? = null,
    val episodes: List<EpisodesItem?>? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each entry carries its own flag, so null entries keep their positions. A non-null
            // entry is read by EpisodesItem.CREATOR, which must consume exactly what
            // EpisodesItem.writeToParcel wrote.
            if (parcel.readInt() == 0) null else EpisodesItem.CREATOR.createFromParcel(parcel)
        }
    )

    /**
     * The write order must match the read order in the constructor. For example, id = 5 writes 1
     * then 5, while a null id writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
        if (episodes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the entries so the reader's List(size) knows how many to
            // read. An empty list writes 1 then 0 and reads back as empty, not null.
            parcel.writeInt(episodes.size)
            for (item in episodes) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeasonsItem> {
        override fun createFromParcel(parcel: Parcel): SeasonsItem = SeasonsItem(parcel)

        override fun newArray(size: Int): Array<SeasonsItem?> = arrayOfNulls(size)
    }

}
