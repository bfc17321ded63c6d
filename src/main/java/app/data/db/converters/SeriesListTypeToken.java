package app.data.db.converters;

import com.zalmedex.viatv.ott.data.response.Series;

import java.util.ArrayList;

/**
 * Fixes the generic argument to ArrayList<Series>, exposed through getType().
 */
public final class SeriesListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<Series>> {}
