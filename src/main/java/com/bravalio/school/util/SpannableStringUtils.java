/*
 * Builds styled text piece by piece. A piece's pending styles wait in the Builder's fields until
 * append or create, when applyLast adds the piece to the shared SpannableStringBuilder, spans
 * exactly its range and resets the fields for the next piece. Styles must therefore be set after
 * their text and before the next append. create returns the internal builder itself.
 */
package com.bravalio.school.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

/**
 * 富文本拼接：getBuilder(text).setXxx()...append(text).setXxx()...create()
 * Each setXxx styles the text given last, to getBuilder or to append.
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        /**
         * Accumulates all committed pieces; its length before each append is the start offset of
         * that piece's spans.
         */
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        /**
         * -1 marks "not set" for typefaceStyle, proportion and size, while colour needs the
         * separate hasForegroundColor flag because every int, 0 included, is a valid colour.
         */
        private int typefaceStyle = -1;
        private float proportion = -1;
        private int size = -1;
        private boolean isStrikethrough;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            hasForegroundColor = true;
            return this;
        }

        public Builder setBold() {
            typefaceStyle = Typeface.BOLD;
            return this;
        }

        public Builder setBoldItalic() {
            typefaceStyle = Typeface.BOLD_ITALIC;
            return this;
        }

        /** 相对大小 */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        /** 字体大小(dp) */
        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setStrikethrough() {
            isStrikethrough = true;
            return this;
        }

        /**
         * Commits the previous piece with its styles before taking the new text, so a setXxx call
         * after append styles only the new piece.
         */
        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            return mBuilder;
        }

        private void applyLast() {
            // A null text appends nothing; after create the text is null, so calling create again
            // adds nothing and returns the same builder.
            if (text == null) {
                return;
            }
            int start = mBuilder.length();
            mBuilder.append(text);
            int end = mBuilder.length();
            // EXCLUSIVE_EXCLUSIVE stops spans from growing onto text appended later at either
            // edge; e.g. "Total: " followed by a bold "12" puts the bold span over offsets 7 to 9
            // only.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasForegroundColor) {
                mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (typefaceStyle != -1) {
                mBuilder.setSpan(new StyleSpan(typefaceStyle), start, end, flag);
            }
            if (proportion != -1) {
                mBuilder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
            }
            if (size != -1) {
                // true makes the size dip units, so setSize(14) draws 14dp text at any screen
                // density.
                mBuilder.setSpan(new AbsoluteSizeSpan(size, true), start, end, flag);
            }
            if (isStrikethrough) {
                mBuilder.setSpan(new StrikethroughSpan(), start, end, flag);
            }
            // Resetting every style field here stops one piece's styles leaking into the next.
            text = null;
            hasForegroundColor = false;
            typefaceStyle = -1;
            proportion = -1;
            size = -1;
            isStrikethrough = false;
        }
    }
}
