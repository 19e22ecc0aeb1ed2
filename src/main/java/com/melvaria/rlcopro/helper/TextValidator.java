package com.melvaria.rlcopro.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * A live check of one field: after every change validate() gets the field and its whole text,
 * empty text included.
 */
public abstract class TextValidator implements TextWatcher {

    private final TextView textView;

    public TextValidator(TextView textView) {
        this.textView = textView;
    }

    public abstract void validate(TextView textView, String text);

    @Override
    public void afterTextChanged(Editable s) {
        validate(textView, textView.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
