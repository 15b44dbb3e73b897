package android.support.v4.view;

/** Stand-in for the bundled support library's page change listener (obfuscated names kept). */
public interface aa {
    /** A page was selected. */
    void a(int position);

    /** The pages scrolled. */
    void a(int position, float offset);

    /** The scroll state changed: 0 idle, 1 dragging, 2 settling. */
    void b(int state);
}
