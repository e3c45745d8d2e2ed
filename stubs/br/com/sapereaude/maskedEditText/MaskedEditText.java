package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for the MaskedEditText library, which no Maven registry serves: an EditText that
 * formats its text into the mask of the layout attribute app:mask (declared by the app as
 * &lt;declare-styleable name="MaskedEditText"&gt;&lt;attr name="mask" format="string"/&gt;), where
 * '#' is a digit slot and every other character is written as it is. The text holds the mask up
 * to the last digit entered; input that begins with the digits written before the first slot
 * (the "7" of "+7(###)...") does not enter them twice.
 */
public class MaskedEditText extends EditText {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final char SLOT = '#';

    private String mask;
    private boolean formatting;
    private boolean wholeText;

    public MaskedEditText(Context context) {
        super(context);
        init(null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mask = attrs == null ? null : attrs.getAttributeValue(APP_NS, "mask");
        if (mask == null) {
            return;
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                wholeText = start == 0 && count == s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
        format(getText());
    }

    /**
     * Rewrites the text into the mask, keeping the cursor after the same digit; after the whole
     * text is replaced (setText) the cursor goes to the end.
     */
    private void format(Editable text) {
        if (formatting) {
            return;
        }
        String raw = text.toString();
        int cursor = Selection.getSelectionEnd(text);
        StringBuilder digits = new StringBuilder();
        int digitsBeforeCursor = 0;
        for (int i = 0; i < raw.length(); i++) {
            if (Character.isDigit(raw.charAt(i))) {
                digits.append(raw.charAt(i));
                if (i < cursor) {
                    digitsBeforeCursor++;
                }
            }
        }
        // The digits written before the first slot are dropped when the input already holds
        // them: it has more digits than slots, or it is formatted (it has a non-digit).
        String prefix = fixedPrefixDigits();
        if (prefix.length() > 0 && digits.indexOf(prefix) == 0
                && (digits.length() > slotCount() || digits.length() < raw.length())) {
            digits.delete(0, prefix.length());
            digitsBeforeCursor = Math.max(0, digitsBeforeCursor - prefix.length());
        }

        StringBuilder out = new StringBuilder();
        int used = 0;
        int newCursor = 0;
        for (int i = 0; i < mask.length() && used < digits.length(); i++) {
            char m = mask.charAt(i);
            if (m == SLOT) {
                out.append(digits.charAt(used++));
                if (used == digitsBeforeCursor) {
                    newCursor = out.length();
                }
            } else {
                out.append(m);
            }
        }
        if (wholeText || digitsBeforeCursor > used) {
            newCursor = out.length();
        } else if (digitsBeforeCursor == 0) {
            newCursor = Math.min(out.length(), prefixLength());
        }

        if (!out.toString().equals(raw)) {
            formatting = true;
            text.replace(0, text.length(), out);
            formatting = false;
        }
        if (cursor >= 0) {
            Selection.setSelection(text, newCursor);
        }
    }

    private int slotCount() {
        int count = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == SLOT) {
                count++;
            }
        }
        return count;
    }

    /**
     * The length of the mask before its first slot.
     */
    private int prefixLength() {
        int first = mask.indexOf(SLOT);
        return first < 0 ? mask.length() : first;
    }

    private String fixedPrefixDigits() {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < prefixLength(); i++) {
            if (Character.isDigit(mask.charAt(i))) {
                digits.append(mask.charAt(i));
            }
        }
        return digits.toString();
    }
}
