/*
 * An empty final class that declares no fields, constructors or methods.
 */
package app.data.db.converters;

public final class MovieConverter {
}
