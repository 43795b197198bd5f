/*
 * Wraps a FloatingActionButton found under a root view, registering itself as the view's click and
 * long-click listener and forwarding those events to the Fab callbacks, which may be null or
 * replaced at any time. A flag tracks visibility so show and hide only act on a real change, while
 * setVisible switches the view instantly.
 */
package su.j2e.af.widgets;

import android.support.annotation.IdRes;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

public class FabImp implements Fab, View.OnClickListener, View.OnLongClickListener {
    protected final FloatingActionButton mFab;

    protected OnClickListener mClickListener;
    protected OnLongClickListener mLongClickListener;
    /**
     * Starts true whatever the view's actual state, so show does nothing until hide or
     * setVisible(false) has run.
     */
    private boolean mVisible = true;


    /**
     * Default constructor
     *
     * @param root Root view for holder
     * @param fabId Fab resources id
     * @param clickListener Single pressed handler
     * @param longClickListener Long pressed handler
     */
    public FabImp(View root, @IdRes int fabId, OnClickListener clickListener, OnLongClickListener longClickListener) {
        this(root, fabId);
        mClickListener = clickListener;
        mLongClickListener = longClickListener;
    }

    /**
     * Default constructor
     *
     * @param root Root view for holder
     * @param fabId Fab resources id
     */
    public FabImp(View root, @IdRes int fabId) {
        // The found view must be a FloatingActionButton; a missing id gives null and the next line
        // throws.
        mFab = root.findViewById(fabId);
        mFab.setOnClickListener(this);
        mFab.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mClickListener != null) {
            mClickListener.onFabClick();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mLongClickListener != null) {
            return mLongClickListener.onLongClick();
        }
        // With no listener the long press is reported as not handled.
        return false;
    }

    /******************************************************************
     *          Fab
     ******************************************************************/

    @Override
    public View getView() {
        return mFab;
    }

    @Override
    public void show() {
        if (!mVisible) {
            mFab.show();
            mVisible = true;
        }
    }

    @Override
    public void hide() {
        if (mVisible) {
            mFab.hide();
            mVisible = false;
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // GONE frees the layout space and skips the show and hide animations.
        mFab.setVisibility((visible) ? View.VISIBLE : View.GONE );
        mVisible = visible;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        mLongClickListener = listener;
    }

}
