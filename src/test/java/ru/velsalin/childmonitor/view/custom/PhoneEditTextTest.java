package ru.velsalin.childmonitor.view.custom;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.velsalin.childmonitor.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The phone field as the layouts declare it: the mask +7(###)###-##-## and phone_regex.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneEditTextTest {

    @Test
    public void valueAndValidity() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        PhoneEditText field = LayoutInflater.from(context).inflate(R.layout.fragment_home, null).findViewById(R.id.parent_phone_field);

        // A stored value drops its leading 7 into the mask's own.
        field.setValue("79123456789");
        assertEquals("+7(912)345-67-89", field.getText().toString());
        assertEquals("79123456789", field.getValue());
        assertTrue(field.isValid());

        // Typed digits fill the slots; a short number is not valid.
        field.setText("912345678");
        assertEquals("7912345678", field.getValue());
        assertFalse(field.isValid());

        field.setText("");
        assertEquals("", field.getValue());
        assertFalse(field.isValid());
    }
}
