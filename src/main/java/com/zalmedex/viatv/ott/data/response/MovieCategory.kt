/*
 * Groups movies under one category id and name, as Gson parses them from a "movies" array, and
 * makes the group Parcelable. The parcel holds the id, the name, a movie count, then each movie
 * written by Movie.writeToParcel. createFromParcel reads that layout back.
 */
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
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(categoryId)
        out.writeString(categoryName)
        // The count goes before the entries so the reader knows how many Movie records follow. An
        // empty list writes 0 and reads back as an empty list.
        out.writeInt(movie.size)
        for (movieEntry in movie) {
            movieEntry.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @field:JvmField
        val CREATOR: Parcelable.Creator<MovieCategory> = object : Parcelable.Creator<MovieCategory> {

            override fun createFromParcel(parcel: Parcel): MovieCategory {
                val categoryId = parcel.readInt()
                val categoryName = parcel.readString()
                val movieCount = parcel.readInt()
                // Example: a count of 3 pre-sizes the list and then reads three consecutive Movie
                // records.
                val movies = ArrayList<Movie>(movieCount)
                for (i in 0 until movieCount) {
                    movies.add(Movie.CREATOR.createFromParcel(parcel))
                }
                return MovieCategory(categoryId,categoryName,movies)
            }

            override fun newArray(size: Int): Array<MovieCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
