package ru.velsalin.childmonitor.presenter.typedefs;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.presenter.Presenter;

/**
 * A text in HTML whose links are handled by a presenter: mailto: links go to mailTo, tel: links to
 * callPhone, any other link to openUrl.
 */
public class HtmlText {

    private static final String MAILTO = "mailto:";
    private static final String TEL = "tel:";

    @Nullable
    private String html;

    public HtmlText(@Nullable String html) {
        this.html = html;
    }

    /**
     * A null text gives an empty one.
     */
    public CharSequence getSpanned(final Presenter presenter) {
        String source = html == null ? "" : html;
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(source);
        }
        SpannableStringBuilder result = new SpannableStringBuilder(spanned);
        for (URLSpan urlSpan : result.getSpans(0, result.length(), URLSpan.class)) {
            final String url = urlSpan.getURL();
            int start = result.getSpanStart(urlSpan);
            int end = result.getSpanEnd(urlSpan);
            int flags = result.getSpanFlags(urlSpan);
            result.removeSpan(urlSpan);
            result.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (url.startsWith(MAILTO)) {
                        presenter.mailTo(url.substring(MAILTO.length()));
                    } else if (url.startsWith(TEL)) {
                        presenter.callPhone(url.substring(TEL.length()));
                    } else {
                        presenter.openUrl(url);
                    }
                }
            }, start, end, flags);
        }
        return result;
    }
}
