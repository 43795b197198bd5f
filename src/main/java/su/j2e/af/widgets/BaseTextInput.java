package su.j2e.af.widgets;

public interface BaseTextInput {

    String getText();

    void setText(String text);

    void addText(String text);

    /**
     * Removes all added text to TextInput and call listeners
     */
    void clear();

    /**
     * Adds listener, that will be called on clearing input bar.
     *
     * @param listener Object, that will handle clearing
     */
    void addClearListener(ClearListener listener);

    /**
     * Handler interface, that will be called, when text field will be cleared.
     */
    interface ClearListener {
        /**
         *
         * @param previous String, that was cleared
         */
        void onTextClear(String previous);
    }
}
