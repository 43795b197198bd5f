package su.j2e.af.widgets;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Group of methods, that may concern any edit text, default uses android EditText.
 */
public class BaseTextInputImp implements BaseTextInput{

    protected EditText mEditText;

    private List<ClearListener> mClearListeners = new ArrayList<>();

    /**
     * Default constructor
     *
     * @param root Root view for holder
     * @param editTextId Edit text resources id
     */
    public BaseTextInputImp(View root, int editTextId) {
        // The view must be an EditText, otherwise the assignment throws ClassCastException.
        mEditText = root.findViewById(editTextId);
    }

    /**
     * Default constructor
     *
     * @param root Root view for holder
     * @param editTextId Edit text resources id
     */
    public BaseTextInputImp(View root, int editTextId, ClearListener listener) {
        this(root,editTextId);
        addClearListener(listener);
    }


    @Override
    public void addClearListener(ClearListener listener) {
        // Listeners run in the order added; adding one twice makes it run twice.
        mClearListeners.add(listener);
    }

    @Override
    public String getText() {
        return mEditText.getText().toString();
    }

    @Override
    public void setText(String text){
        // Replaces the whole content of the existing Editable in place instead of setting a new
        // text object.
        mEditText.getText().replace(0, mEditText.getText().length(), text);
    }

    @Override
    public void addText(String text) {
        mEditText.append(text);
    }

    @Override
    public void clear() {
        // Captured before clearing so listeners get the old text.
        String previous = mEditText.getText().toString();
        mEditText.getText().clear();
        for (ClearListener listener : mClearListeners) {
            listener.onTextClear(previous);
        }
    }
}
