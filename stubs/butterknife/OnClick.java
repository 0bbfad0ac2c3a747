// Stand-in for the butterknife library (no served version holds both the 7.x and 8.x APIs the app uses).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The method is called, with the clicked view if it takes one, when a view with one of these ids is clicked. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value();
}
