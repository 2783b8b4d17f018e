// Stand-in for the Android support library's @Nullable: a marker annotation, checked by nothing.
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a value that may be null.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
