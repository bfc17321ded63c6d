/*
 * A callback interface whose single method receives one String value.
 */
package app.ui.callbacks;

public interface StringSelectionListener {
    void onSelected(final String data);
}
