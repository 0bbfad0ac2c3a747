// Stand-in for the butterknife library (no served version holds both the 7.x and 8.x APIs the app uses).
package butterknife.internal;

import android.view.View;

/** Lookups the X_ViewBinding classes make; each fails with the field or method it was for. */
public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View with ID " + id + " for " + who + " is a "
                    + view.getClass().getName() + ", not a " + cls.getName() + ".");
        }
        return cls.cast(view);
    }
}
