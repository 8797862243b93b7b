/*
 * A compound view that inflates search_edit_text_layout into itself and turns its EditText's
 * events into two callbacks. Every text change calls onQueryTextChange, and the keyboard's search
 * action calls onQueryTextSubmit with the current text. open makes the view visible, focuses the
 * field and asks for the soft keyboard. close removes focus and hides the keyboard but leaves the
 * view visible. With no listener set, edits are ignored and the search action falls through to
 * default handling.
 */
package com.elnevex.audiodownloader.mp3_android_util.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elnevex.audiodownloader.R;

/** Search field: reports text changes and submits on the keyboard's search action. */
public class SearchEditText extends LinearLayout {

    public interface OnQueryTextListener {
        void onQueryTextChange(String s);

        boolean onQueryTextSubmit(String query);
    }

    private final EditText editText;
    private OnQueryTextListener onQueryTextListener;

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.search_edit_text_layout, this, true);
        editText = findViewById(R.id.editText);
        // Only onTextChanged is used. It also fires for setText calls made from code, so the
        // listener hears programmatic changes too.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The listener's return value tells the editor whether the action was consumed. Returning
        // false leaves the action to the system's default handling.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && onQueryTextListener != null) {
                return onQueryTextListener.onQueryTextSubmit(editText.getText().toString());
            }
            return false;
        });
    }

    public void open() {
        setVisibility(VISIBLE);
        // Focus is requested before showSoftInput, because showSoftInput shows the keyboard only
        // for a view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void close() {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the field's window token, so close has an effect only while the view is
        // attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryTextListener = listener;
    }
}
