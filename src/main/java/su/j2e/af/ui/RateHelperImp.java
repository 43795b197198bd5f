/*
 * Decides when to ask for a rating by counting activity START events in preferences through
 * PrefsHelper. On each START, unless the already-rated flag is set, it increments a stored
 * counter. When the counter reaches the threshold, it resets the counter to zero and calls
 * Callback.onAskToRate. rate() sets that flag and runs the function given to setRateFunc, so
 * setRateFunc must be called before rate(). The one-argument constructor makes the callback show
 * DRateApp and calls rate() when that dialog reports an event.
 */
package su.j2e.af.ui;

import android.content.Context;

import su.j2e.af.base.AbsBaseActivity;
import su.j2e.af.base.ActivityEvent;
import su.j2e.af.dialog.DRateApp;
import su.j2e.af.dialog.DialogEvent;
import su.j2e.af.function.ExtIntConsumer;
import su.j2e.af.system.PrefsHelper;
import su.j2e.af.system.PrefsHelperImp;

public class RateHelperImp implements RateHelper {
    private static final String KEY_PREFS_START_COUNT = "KEY_PREFS_START_COUNT";

    private static final String KEY_PREFS_ALREADY_RATE = "KEY_PREFS_ALREADY_RATE";

    /**
     * Threshold used by the two constructors that take an activity.
     */
    private static final int DEFAULT_START_COUNT_BEFORE_ASK = 20;

    private final PrefsHelper mPrefsHelper;

    private Callback mCallback;
    /**
     * Read on each START, so setStartCountBeforeAsk takes effect on the next event without
     * resetting the stored count.
     */
    private int mStartCountBeforeAsk;
    private Runnable mRateFunc;

    public RateHelperImp(Context context, ActivityEvent.Source activityEventSource, Callback callback, int startCountBeforeAsk) {
        mCallback = callback;
        mStartCountBeforeAsk = startCountBeforeAsk;

        mPrefsHelper = new PrefsHelperImp(context);

        activityEventSource.addActivityEventConsumer(new ExtIntConsumer() {
            @Override
            public void accept(int event, Object... extData) {
                // Count activity starts until it is time to ask
                if (event == ActivityEvent.START) {
                    if (!isAlreadyRate()) {
                        int startCount = mPrefsHelper.getPrefs().getInt(KEY_PREFS_START_COUNT, 0);

                        // With threshold 20, a stored 19 becomes 20, so the callback fires and 0
                        // is saved; a stored 5 becomes 6 and is saved. A threshold of 1 or less
                        // asks on every START.
                        if (++startCount >= mStartCountBeforeAsk) {
                            startCount = 0;

                            mCallback.onAskToRate();
                        }
                        mPrefsHelper.putInt(KEY_PREFS_START_COUNT, startCount);
                    }
                }
            }
        });
    }

    public RateHelperImp(AbsBaseActivity activity, Callback callback) {
        this(activity, activity, callback, DEFAULT_START_COUNT_BEFORE_ASK);
    }

    public RateHelperImp(final AbsBaseActivity activity) {
        this(activity, new Callback() {
            @Override
            public void onAskToRate() {
                DRateApp.newInstance().show(activity.getSupportFragmentManager(), null);
            }
        });

        activity.addDialogEventConsumer(DRateApp.class, new DialogEvent.Consumer() {
            @Override
            public void onDialogEvent(Object... data) {
                rate();
            }
        });
    }

    @Override
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void setAlreadyRate(boolean alreadyRate) {
        mPrefsHelper.putBoolean(KEY_PREFS_ALREADY_RATE, alreadyRate);
    }

    @Override
    public void setStartCountBeforeAsk(int count) {
        mStartCountBeforeAsk = count;
    }

    @Override
    public boolean isAlreadyRate() {
        return mPrefsHelper.getPrefs().getBoolean(KEY_PREFS_ALREADY_RATE, false);
    }

    @Override
    public void setRateFunc(Runnable rateFunc) {
        mRateFunc = rateFunc;
    }

    @Override
    public void rate() {
        if (mRateFunc == null) {
            throw new RuntimeException("Function not provided");
        }

        // The flag is set before the function runs, so START counting stops even if the rating
        // step is abandoned.
        setAlreadyRate(true);
        mRateFunc.run();
    }
}
