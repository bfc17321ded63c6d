package p0.e.a.a.g.converters;

import com.zalmedex.viatv.ott.data.response.Movie;

import java.util.ArrayList;

/**
 * Fixes the generic argument so the DAO can read the list Type from field b.
 */
public final class MovieListTypeToken extends p0.d.d.f0.a<ArrayList<Movie>> {}
