package app.data.db.converters;

/**
 * Declares no members; UserDaoImpl only checks that its instance is there before it writes
 * packageDetails as JSON.
 */
public final class PackageDetailsConverter {
}
