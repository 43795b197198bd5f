package su.j2e.af.utils;

public class MathUtil {

    private MathUtil() {
    }

    /***
     * Filters number to the valid rang 'min' <= number <= 'max'
     *
     * @return <ul><li>min - if number < min;</li>
     * <li>max - if number > max;</li>
     * <li>number - otherwise;</li></ul>
     */
    public static int filter(int number, int min, int max) {
        // min is tested first. For example, filter(15, 0, 10) gives 10 and filter(-3, 0, 10) gives
        // 0.
        if (number < min) {
            return min;
        } else if (number > max) {
            return max;
        } else {
            return number;
        }
    }

}
