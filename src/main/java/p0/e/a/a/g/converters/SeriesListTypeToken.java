package p0.e.a.a.g.converters;

import com.zalmedex.viatv.ott.data.response.Series;

import java.util.ArrayList;

/**
 * Fixes the generic argument to ArrayList<Series>, exposed through field b.
 */
public final class SeriesListTypeToken extends p0.d.d.f0.a<ArrayList<Series>> {}
