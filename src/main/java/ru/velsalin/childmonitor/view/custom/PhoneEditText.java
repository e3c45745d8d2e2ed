package ru.velsalin.childmonitor.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import org.jetbrains.annotations.NotNull;

import ru.velsalin.childmonitor.R;

public class PhoneEditText extends MaskedEditText {

    public PhoneEditText(Context context) {
        super(context);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only a leading "7" is removed, so "79123456789" is shown as "9123456789".
     */
    public void setValue(@NotNull String phone){
        setText(phone.replaceAll("^7", ""));
    }

    /**
     * Strips '+', '(', ')' and '-' only; "+7(912)345-67-89" gives "79123456789", while spaces are
     * kept.
     */
    public @NotNull String getValue(){
        return getText().toString().replaceAll("[+()-]", "");
    }

    /**
     * String.matches needs the whole stripped value to match the resource pattern.
     */
    public boolean isValid(){
        String phone = getValue();
        return phone.matches(getContext().getString(R.string.phone_regex));
    }
}
