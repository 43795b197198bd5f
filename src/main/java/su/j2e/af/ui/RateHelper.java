package su.j2e.af.ui;

/**
 * This helper do not take any action to rate app!
 */
public interface RateHelper {
    /**
     * Will be invoked if:
     * <li>Period count passed;</li>
     * <li>User have not yet clicked {@link #rate()}.</li>
     */
    void setCallback(Callback listener);
    /**
     * Persisted flag; while it is true, the callback is not invoked.
     */
    void setAlreadyRate(boolean alreadyRate);

    /**
     * Number of counted starts between two asks.
     */
    void setStartCountBeforeAsk(int count);
    boolean isAlreadyRate();

    void setRateFunc(Runnable rateFunc);

    /**
     * The function of rate must be provided by {@link #setRateFunc(Runnable)}.
     */
    void rate();

    interface Callback {
        void onAskToRate();
    }
}
