package com.zalmedex.viatv.ott.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MovieCategory(
        @SerializedName("category_id")
        var categoryId: Int = 0,
        @SerializedName("category_name")
        var categoryName: String = "",
        @SerializedName("movies")
        var movie: List<Movie>

):Parcelable{
    /**
     * The movie count goes before the movies so the reader knows how many to read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(categoryId)
        out.writeString(categoryName)
        out.writeInt(movie.size)
        for (s in movie) {
            // Movies are written inline with no type marker, so the reader must call Movie.CREATOR
            // directly.
            s.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @field:JvmField
        val CREATOR: Parcelable.Creator<MovieCategory> = object : Parcelable.Creator<MovieCategory> {

            override fun createFromParcel(`in`: Parcel): MovieCategory {
                val categoryId = `in`.readInt()
                val categoryName = `in`.readString()
                val sLength = `in`.readInt()
                val s = ArrayList<Movie>(sLength)
                // A count of zero leaves the list empty.
                for (i in 0 until sLength) {
                    s.add(Movie.CREATOR.createFromParcel(`in`))
                }
                return MovieCategory(categoryId,categoryName,s)
            }

            override fun newArray(size: Int): Array<MovieCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
