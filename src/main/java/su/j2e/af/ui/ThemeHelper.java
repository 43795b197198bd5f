package su.j2e.af.ui;

public class ThemeHelper {
    /** A theme that the user can choose, by its style resource. */
    public static class Theme {
        public final int resId;

        public Theme(int resId) {
            this.resId = resId;
        }
    }
}
