/*
 * A money-amount input. Each constructor sets a keyboard with digits and a decimal point and
 * registers the view as its own text watcher, so afterTextChanged trims the text as it is typed.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class AccountEditText extends EditText implements TextWatcher {

	public AccountEditText(Context context) {
		super(context);
		// The keyboard offers digits and a decimal point.
		this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		this.addTextChangedListener(this);
	}

	public AccountEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		this.addTextChangedListener(this);
	}

	public AccountEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
		this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		this.addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable s) {
		String temp = s.toString();
		int posDot = temp.indexOf(".");
		if (posDot >= 0) {
			// More than two digits follow the dot. For "12.345", posDot is 2 and the length is 6,
			// so the character at index 5 is deleted, giving "12.34". Editing the Editable
			// re-enters this method, so extra pasted digits are removed one pass at a time.
			if (temp.length() - posDot - 1 > 2) {
				s.delete(posDot + 3, posDot + 4);
			}else if(posDot==0){
				// A leading dot, as in ".5", is dropped to leave "5".
				s.delete(posDot, posDot+1);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
