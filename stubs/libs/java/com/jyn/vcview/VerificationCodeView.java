// STAND-IN for VerificationCodeView (com.jyn.vcview), which no registry serves: own code written from this app's calls.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * Stand-in for the VerificationCodeView library (no registry serves it), written from this app's
 * calls. An EditText for a code of a fixed length: the layout's android:maxLength, or 6 when the
 * layout sets none. Every change of the text is reported with onTextChange; once the text reaches
 * the full length it is also reported with onComplete.
 */
public class VerificationCodeView extends EditText {

    private static final int DEFAULT_LENGTH = 6;

    private int codeLength = DEFAULT_LENGTH;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean limited = false;
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                codeLength = ((InputFilter.LengthFilter) filter).getMax();
                limited = true;
            }
        }
        if (!limited) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        }
        setSingleLine();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onCodeFinishListener == null) {
                    return;
                }
                String content = s.toString();
                onCodeFinishListener.onTextChange(VerificationCodeView.this, content);
                if (content.length() == codeLength) {
                    onCodeFinishListener.onComplete(VerificationCodeView.this, content);
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }
}
