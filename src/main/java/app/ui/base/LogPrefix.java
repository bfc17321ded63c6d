package app.ui.base;

/**
 * Starts log lines with the tag of the object that writes them.
 */
public final class LogPrefix {
    private LogPrefix() {
    }

    public static StringBuilder appendTag(Object owner, StringBuilder builder, String text) {
        return builder.append(AppUtils.getTag(owner)).append(text);
    }
}
