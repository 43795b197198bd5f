package su.j2e.af.utils;

import su.j2e.af.function.Function;

public class StringUtils {
    /**
     * Returns a string of values joined by delimiter (using mapper).
     *
     * @param values Values that will be delimited in the returned string.
     * @param delimiter Delimiter Used to separate values in the returned string.
     * @param mapper Mapper to get text representation of objects
     * @return Delimited values.
     */
    static public <T> String join(Iterable<T> values, CharSequence delimiter, Function<T, CharSequence> mapper) {
        // A null iterable yields an empty string rather than failing.
        if (values == null) {
            return "";
        }
        if (delimiter == null) {
            delimiter = "";
        }
        StringBuilder builder = new StringBuilder();
        // Stays true until the first non-null value is appended, so no delimiter leads the result.
        boolean nothingAppended = true;
        for (T value : values) {
            // Null elements are skipped with no delimiter, so [a, null, b] with "," gives "a,b".
            if (value != null) {
                if (!nothingAppended) {
                    builder.append(delimiter);
                }
                nothingAppended = false;
                // Without a mapper, toString() is used.
                builder.append((mapper != null)? mapper.apply(value) : value.toString());
            }
        }
        return builder.toString();
    }
}
