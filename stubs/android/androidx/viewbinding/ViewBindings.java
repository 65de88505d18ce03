// Stand-in for androidx.viewbinding:viewbinding (ViewBindings), which isn't served here.
// Only the member the app calls: findChildViewById(View, int).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup helper used by the generated binding classes. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the first descendant of {@code rootView} with the given id, searching each direct
     * child's subtree in order. The root itself never matches; a root that is not a ViewGroup
     * (or null) has no children, so the result is null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
