// Stand-in for the butterknife library (no served version holds both the 7.x and 8.x APIs the app uses).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 7.x field binding; the checked-in X$$ViewBinder classes do the binding. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
