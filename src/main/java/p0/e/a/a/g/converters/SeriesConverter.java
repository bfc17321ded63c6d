package p0.e.a.a.g.converters;

/**
 * Declares no members, and its instances hold no state at all.
 */
public final class SeriesConverter {
}
