package android.support.v4.view;

import android.view.View;

/** Stand-in for the bundled support library's pager adapter (obfuscated names kept). */
public abstract class l {
    /** The page count. */
    public abstract int a();

    /** Removes the page at position from the container. */
    public abstract void a(View container, int position);

    /** Whether view is the page object. */
    public abstract boolean a(View view, Object object);

    /** Adds the page at position to the container and returns it. */
    public abstract Object b(View container, int position);
}
