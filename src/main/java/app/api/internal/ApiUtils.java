package app.api.internal;

/**
 * Declares no members and keeps the default public constructor.
 */
public final class ApiUtils {
}
