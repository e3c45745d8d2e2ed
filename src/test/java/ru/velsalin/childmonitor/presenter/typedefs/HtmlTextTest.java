package ru.velsalin.childmonitor.presenter.typedefs;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import ru.velsalin.childmonitor.presenter.HomePresenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HtmlTextTest {

    /** Each link kind reaches its presenter method, which opens the mail, dial or view screen. */
    @Test
    public void linksGoThroughThePresenter() {
        HomePresenter presenter = new HomePresenter(null, null);
        Spanned text = (Spanned) new HtmlText("Write <a href=\"mailto:help@example.com\">us</a>, call"
                + " <a href=\"tel:+79990001122\">us</a> or read <a href=\"https://example.com/faq\">the FAQ</a>.")
                .getSpanned(presenter);
        assertEquals("Write us, call us or read the FAQ.", text.toString());
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        links[0].onClick(null);
        Intent mail = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@example.com", mail.getDataString());
        links[1].onClick(null);
        Intent dial = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+79990001122", dial.getDataString());
        links[2].onClick(null);
        Intent view = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/faq", view.getDataString());
    }
}
