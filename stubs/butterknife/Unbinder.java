// Stand-in for the butterknife library (no served version holds both the 7.x and 8.x APIs the app uses).
package butterknife;

/** Undoes one bind: clears the bound fields and drops the listeners. */
public interface Unbinder {
    void unbind();
}
