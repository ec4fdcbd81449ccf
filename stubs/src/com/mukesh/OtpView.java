// Stand-in for the OtpView library (no registry serves it here): a numeric EditText that hands
// its text to the listener once itemCount characters (the layout's itemCount, else 4) are typed.
package com.mukesh;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    private final int itemCount;
    private OnOtpCompletionListener listener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int count = 4;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("itemCount".equals(attrs.getAttributeName(i))) {
                count = attrs.getAttributeIntValue(i, count);
            }
        }
        itemCount = count;
        // This stub forces number input and draws one plain text field, where the library draws
        // one box per item.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == itemCount) {
                    listener.onOtpCompleted(s.toString());
                }
            }
        });
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.listener = listener;
    }
}
