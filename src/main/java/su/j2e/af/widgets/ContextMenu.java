/*
 * Base for a context menu shown as a DChoose dialog: subclasses supply the title, items, argument
 * bundle and event tag, and receive only the click events that carry their tag. The constructor
 * subscribes to the host's DChoose observable, and show builds and displays the dialog, passing
 * the same extra array to every hook.
 */
package su.j2e.af.widgets;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import su.j2e.af.base.FragmentUtils;
import su.j2e.af.base.Observer;
import su.j2e.af.dialog.DChoose;

public abstract class ContextMenu {


    protected FragmentActivity mActivity;

    /**
     * Resolves each resource id to its string, keeping order and length.
     */
    public static String[] initStrings(int[] resArr, Context context) {
        String[] stringsArr = new String[resArr.length];
        for (int i = 0; i < stringsArr.length; i++) {
            stringsArr[i] = context.getString(resArr[i]);
        }
        return stringsArr;
    }

    protected ContextMenu(DChoose.Host activity) {
        // The host must also be a FragmentActivity, or this cast throws ClassCastException.
        mActivity = (FragmentActivity) activity;
        activity.getDChooseObservable().add(new Observer<DChoose.Event>() {
            @Override
            public void onEvent(DChoose.Event data) {
                if (data.isTag(ContextMenu.this.getEventTag())) {
                    ContextMenu.this.onMenuClick(data);
                }
            }
        });
    }

    public void show(Object... extra) {
        FragmentUtils.addArgs(
                DChoose.newInstance(getMenuItems(extra), getEventTag()) , getBundle(extra))
                .setTitle(getTitle(extra)).show(mActivity.getSupportFragmentManager(), null);
    }

    protected abstract String getTitle(Object[] extra);

    protected abstract String getEventTag();

    protected abstract String[] getMenuItems(Object[] extra);

    protected abstract Bundle getBundle(Object[] extra);

    protected abstract void onMenuClick(DChoose.Event event);
}
