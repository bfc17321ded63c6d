/*
 * A callback interface with a single no-argument void method, onActionRequested.
 */
package app.ui.callbacks;

public interface ActionListener {
    void onActionRequested();
}
