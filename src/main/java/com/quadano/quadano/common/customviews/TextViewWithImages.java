/*
 * A text view that turns inline tags of the form [img src=name/] into images. Every setText call
 * wraps the text in a Spannable. Each tag whose name is a bitmap drawable resource is then
 * replaced by an image span scaled to the current line height. The result is stored as spannable
 * text. Tags with unknown names, non-bitmap resources, or an image span reaching outside the tag
 * stay as plain text.
 */
package com.quadano.quadano.common.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.u_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewWithImages extends u_2 {
    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static boolean replaceImageTags(Context c, Spannable s, int height, int color) {
        boolean deleted = false;
        // The quoted parts match literally and the group captures letters, digits and underscores,
        // so "[img src=ic_star/]" yields ic_star, while a name containing a hyphen or space does
        // not match at all.
        Matcher matcher = Pattern.compile( "\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E").matcher(s);
        while (matcher.find()) {
            ImageSpan[] spans = s.getSpans(matcher.start(), matcher.end(), ImageSpan.class);

            boolean replace = true;
            // Image spans lying wholly inside the tag are removed so the new span takes their
            // place; if any span reaches outside the tag, the tag is left as it is.
            for(ImageSpan span : spans) {
                if (s.getSpanStart(span) >= matcher.start() && s.getSpanEnd(span) <= matcher.end()) {
                    s.removeSpan(span);
                } else {
                    replace = false;
                    break;
                }
            }

            String resName = s.subSequence(matcher.start(1), matcher.end(1)).toString().trim();
            Resources resources = c.getResources();
            // getIdentifier returns 0 for a name with no drawable resource, and such a tag is
            // skipped.
            final int resId = resources.getIdentifier(resName, "drawable", c.getPackageName());

            ImageSpan imageSpan = replace && resId != 0 ? createImageSpan(c, resId, height, color) : null;
            if (imageSpan != null) {
                s.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                deleted = true;
            }
        }

        // True when at least one tag was replaced; buildSpannable ignores this result.
        return deleted;
    }

    private static Spannable buildSpannable(Context context, CharSequence text, int height, int color) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        replaceImageTags(context, spannable, height, color);
        return spannable;
    }

    private static ImageSpan createImageSpan(Context context, int resourceID, int height, int color) {
        // Only a bitmap resource yields a span; any other drawable yields null. The caller never
        // passes id 0, which getDrawable rejects.
        Drawable resource = context.getResources().getDrawable(resourceID);
        if (!(resource instanceof BitmapDrawable)) {
            return null;
        }
        BitmapDrawable drawable = (BitmapDrawable) resource;

        // Width follows the bitmap's aspect ratio: a 64 by 32 bitmap at line height 20 gives ratio
        // 2 and bounds of 40 by 20.
        float ratio = ((float)drawable.getBitmap().getWidth()/(float)drawable.getBitmap().getHeight());
        drawable.mutate();
        drawable.setBounds(0, 0, (int) (height * ratio), height);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The requested buffer type is replaced by SPANNABLE, and the line height is read at call
        // time, so changing the text size after setText does not rescale images already placed.
        super.setText(buildSpannable(getContext(), text, getLineHeight(), getCurrentTextColor()), BufferType.SPANNABLE);
    }
}
