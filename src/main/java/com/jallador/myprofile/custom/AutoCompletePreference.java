package com.jallador.myprofile.custom;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/**
 * An EditTextPreference whose dialog field is an AutoCompleteTextView, so typing suggests the
 * values given to setSuggestions.
 */
public class AutoCompletePreference extends EditTextPreference {
    private final AutoCompleteTextView mEditText;

    public AutoCompletePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new AutoCompleteTextView(context, attrs);
        mEditText.setThreshold(1);
    }

    public void setSuggestions(Context context, String[] suggestions) {
        mEditText.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, suggestions));
    }

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    @Override
    protected void onAddEditTextToDialogView(View dialogView, EditText editText) {
        // The dialog gets this preference's suggesting field in place of the plain one.
        ViewParent oldParent = mEditText.getParent();
        if (oldParent != null) ((ViewGroup) oldParent).removeView(mEditText);
        mEditText.setText(getText());
        super.onAddEditTextToDialogView(dialogView, mEditText);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            String value = mEditText.getText().toString();
            if (callChangeListener(value)) setText(value);
        }
    }
}
