/*
 * A DialogPreference holding one String: setText keeps it in memory and persists it,
 * onSetInitialValue loads it at start, and the dialog shows an AutoCompleteTextView made once in
 * the constructor and filled from getText. A positive close saves the typed text once the change
 * listener accepts it.
 */
package com.jallador.myprofile.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

/**
 * A text preference like EditTextPreference whose dialog field is an AutoCompleteTextView, so
 * typing suggests the values given to setSuggestions.
 */
public class AutoCompletePreference extends DialogPreference {
    private final AutoCompleteTextView mEditText;
    private String mText;

    public AutoCompletePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing attrs makes the preference's own XML attributes apply to the field as well.
        mEditText = new AutoCompleteTextView(context, attrs);
        mEditText.setId(android.R.id.edit);
        // Suggestions appear after a single typed character.
        mEditText.setThreshold(1);
    }

    public void setSuggestions(Context context, String[] suggestions) {
        mEditText.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, suggestions));
    }

    public void setText(String text) {
        mText = text;
        persistString(text);
    }

    public String getText() {
        return mText;
    }

    @Override
    protected View onCreateDialogView() {
        // The same field is reused each time the dialog opens.
        ViewParent oldParent = mEditText.getParent();
        if (oldParent != null) ((ViewGroup) oldParent).removeView(mEditText);
        FrameLayout frame = new FrameLayout(getContext());
        // 16 dp in pixels: at density 2.0 the padding is 32 px, and the bottom stays 0.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding, padding, 0);
        frame.addView(mEditText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return frame;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        mEditText.setText(getText());
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            String value = mEditText.getText().toString();
            // The change listener can refuse the value, in which case neither mText nor the stored
            // value changes.
            if (callChangeListener(value)) setText(value);
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // On restore the persisted string is used, with mText as the fallback when none is stored;
        // otherwise the XML default from onGetDefaultValue is taken and setText persists it.
        setText(restoreValue ? getPersistedString(mText) : (String) defaultValue);
    }
}
