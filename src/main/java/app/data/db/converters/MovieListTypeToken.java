package app.data.db.converters;

import com.zalmedex.viatv.ott.data.response.Movie;

import java.util.ArrayList;

/**
 * Fixes the generic argument so the DAO can read the list Type from getType().
 */
public final class MovieListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<Movie>> {}
