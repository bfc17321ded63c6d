package app.data.db.converters;

/**
 * Declares no members; SeriesCategoryDaoImpl only checks that its instance is there before it
 * writes the series list as JSON.
 */
public final class SeriesListConverter {
}
