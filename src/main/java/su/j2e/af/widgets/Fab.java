/*
 * Contract for a floating action button wrapper with click and long-click callbacks, plus Util
 * helpers that animate support-library FloatingActionButton views. Util.show animates the button
 * in by hand when it is not yet laid out, and switchVisible chains a hide into a show so the
 * second button appears only after the first has finished hiding.
 */
package su.j2e.af.widgets;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;

/**
 * Group of methods, that works with Floating action button widget.
 */
public interface Fab {

    View getView();

    void show();

    void hide();

    void setVisible(boolean visible);

    void setOnClickListener(OnClickListener listener);

    void setOnLongClickListener(OnLongClickListener listener);

    /**
     * Handler interface, will be called, if Fab pressed.
     */
    interface OnClickListener {
        void onFabClick();
    }

    /**
     * Handler interface, will be called, if Fab long pressed pressed.
     *
     */
    interface OnLongClickListener {
        /**
         * The result goes back to the view as whether the long press was consumed.
         */
        boolean onLongClick();
    }


    class Util {

        @SuppressLint("NewApi")
        public static void show(final FloatingActionButton fab) {
            // A laid-out button, or any device below Ice Cream Sandwich, uses the library's own
            // show; otherwise the scale and fade run here.
            if (ViewCompat.isLaidOut(fab) || Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                fab.show();
            } else {
                // Cancel any running animation first so a pending hide cannot finish after this
                // show, then grow from zero scale and alpha to full over 200 ms.
                fab.animate().cancel();
                fab.setScaleX(0F);
                fab.setScaleY(0F);
                fab.setAlpha(0F);
                fab.setVisibility(View.VISIBLE);
                fab.animate()
                        .setDuration(200)
                        .scaleX(1F)
                        .scaleY(1F)
                        .alpha(1F)
                        .setInterpolator(new LinearOutSlowInInterpolator());
            }
        }

        public static void hideAll(FloatingActionButton... buttons) {
            for (FloatingActionButton fab : buttons) {
                fab.hide();
            }
        }

        public static void switchVisible(final FloatingActionButton from, final FloatingActionButton to) {
            if (from.isShown()) {
                from.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                    @Override
                    public void onHidden(FloatingActionButton fab) {
                        show(to);
                    }
                });
            } else {
                show(to);
            }
        }
    }

}
