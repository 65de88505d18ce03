// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which isn't served here.
// Only the member the app calls: getRoot().
package androidx.viewbinding;

import android.view.View;

/** A generated binding class: holds the views of one inflated layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}
