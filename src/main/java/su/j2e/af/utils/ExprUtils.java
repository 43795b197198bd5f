package su.j2e.af.utils;

public class ExprUtils {

    /**
     * If value not null - returns it, else returns ifNull obj.
     *
     * @param value  any object reference
     * @param ifNull object which will be returned, if target value is null
     */
    static public <T> T ifNotNull(T value, T ifNull) {
        // Evaluates to ifNull only when value itself is null; ifNull may also be null.
        return (value != null) ? value : ifNull;
    }

    /**
     * Checks if a value is in array of values
     *
     * @param value  value for comparison
     * @param values array of values
     * @return true if value in array, false - otherwise
     */
    static public boolean in(int value, int... values) {
        // A null array is rejected here, but an empty one (a call with no values) just returns
        // false.
        if (values == null) {
            throw new IllegalArgumentException("Array shouldn't be null");
        }
        for (int i : values) {
            if (value == i) {
                return true;
            }
        }
        return false;
    }
}
