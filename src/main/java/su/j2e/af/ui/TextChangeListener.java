/*
 * Gathers the pieces of one text edit across the three TextWatcher callbacks and delivers them
 * together once the edit is done. beforeTextChanged records the old text and the span about to be
 * replaced, and onTextChanged records the span that replaced it. afterTextChanged packs both spans
 * with the new text into an Info.
 */
package su.j2e.af.ui;

import android.text.Editable;

import su.j2e.af.function.Consumer;

public class TextChangeListener extends TextWatcherAdapter {
    private final Consumer<Info> mAfterTextChange;

    private String mOldText;
    private String mChangedFrom;
    private String mChangedTo;

    public TextChangeListener(Consumer<Info> afterTextChange) {
        mAfterTextChange = afterTextChange;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mOldText = s.toString();
        // Replacing "bc" in "abcd" with "x": start 1 and count 2 give "bc" here, then
        // onTextChanged with start 1 and count 1 gives "x".
        mChangedFrom = s.subSequence(start, start + count).toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mChangedTo = s.subSequence(start, start + count).toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        mAfterTextChange.accept(new Info(mOldText, s.toString(), mChangedFrom, mChangedTo));
    }

    public static class Info {
        /** Can be compared with {@link #newText}. */
        public final String oldText;

        /** Can be compared with {@link #oldText}. */
        public final String newText;

        public final String partBefore;
        public final String partAfter;

        public Info(String oldText, String newText, String partBefore, String partAfter) {
            this.oldText = oldText;
            this.newText = newText;
            this.partBefore = partBefore;
            this.partAfter = partAfter;
        }
    }
}
