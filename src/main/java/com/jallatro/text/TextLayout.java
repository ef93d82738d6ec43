/*
 * Measures strings, breaks them into lines no wider than a limit, and draws them onto the game's
 * frame buffer, all through TextRenderer. TextRenderer.initialize must have created its shared
 * paint before measure or wrapText run. wrapText guesses each cut from the average glyph width,
 * then widens or narrows the line against measured widths.
 */
package com.jallatro.text;

import app.scene.Size;

import com.jallatro.config.GameRenderer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Queue;

public final class TextLayout
{
    private static TextPainter primaryPainter;
    private static TextPainter secondaryPainter;
    private static final Queue pending;
    private static final Hashtable[] caches;
    private static TextSlot[][] cells;
    public static boolean ready;
    
    static {
        pending = new LinkedList();
        TextLayout.ready = false;
        caches = new Hashtable[20];
        TextLayout.cells = new TextSlot[10][10];
        TextLayout.ready = false;
    }
    
    /**
     * A null string or negative size gives null rather than a measurement; otherwise width and
     * height come from TextRenderer.measure scaled by size.
     */
    public static Size measure(final String s, final float size) {
        if (s == null || size < 0.0f) {
            return null;
        }
        return TextRenderer.measure(s, size);
    }
    
    /**
     * Null text or a negative size or width gives null; otherwise each list entry is one line, and
     * a newline found inside a line's window stays at the end of that line.
     */
    public static ArrayList wrapText(final String text, final float size, final float maxWidth) {
        if (text == null || size < 0.0f || maxWidth < 0.0f) {
            return null;
        }
        final ArrayList<String> list = new ArrayList<String>();
        final float textWidth = measure(text, size).width;
        // Text that fits, or is empty, and has no line break stays a single line
        if ((textWidth < maxWidth || text.equals("")) && !text.contains("\n")) {
            list.add(text);
            return list;
        }
        String line = "";
        final int length = text.length();
        // Average glyph width sets the first guess: 40 chars measuring 200 against a maxWidth of
        // 100 give 200 / 40 = 5 per char, so 100 / 5 = 20 chars per line.
        final int charsPerLine = (int)(maxWidth / (textWidth / length));
        int start = 0;
        while (start < length) {
            int end;
            if ((end = start + charsPerLine) > length) {
                end = length;
            }
            final int newline = text.indexOf("\n", start);
            if (newline > 0 && newline < end) {
                // The cut goes one past the newline, so the newline stays on this line.
                end = newline + 1;
            }
            line = text.substring(start, end);
            float lineWidth = measure(line, size).width;
            // Too narrow: extend one char at a time until the width reaches maxWidth or the text
            // runs out, then drop the last char so the line stays under the limit.
            if (lineWidth < maxWidth) {
                while (lineWidth < maxWidth && ++end <= length) {
                    // A newline in the window ends the line at once; newline + 2 becomes newline +
                    // 1 after the decrement below.
                    if (newline > 0 && newline < end) {
                        end = newline + 2;
                        final float breakWidth = measure(text.substring(start, end), size).width;
                        break;
                    }
                    lineWidth = measure(text.substring(start, end), size).width;
                }
                line = text.substring(start, --end);
            }
            else {
                // Too wide: drop one char at a time until it fits, still cutting just after a
                // newline inside the window.
                while (lineWidth > maxWidth && --end < length) {
                    if (newline > 0 && newline < end) {
                        end = newline + 1;
                    }
                    line = text.substring(start, end);
                    lineWidth = measure(line, size).width;
                }
            }
            // A single glyph wider than maxWidth can shrink the line to nothing; forcing one char
            // keeps start moving so the loop ends.
            if (end <= start) {
                end = start + 1;
                line = text.substring(start, end);
            }
            list.add(line);
            start = end;
        }
        return list;
    }
    
    /**
     * Creates Hashtables in only the first ten of the twenty cache slots.
     */
    public static void init(final TextPainter primaryPainter, final TextPainter secondaryPainter) {
        TextLayout.ready = true;
        TextLayout.primaryPainter = primaryPainter;
        TextLayout.secondaryPainter = secondaryPainter;
        for (int i = 0; i < 10; ++i) {
            TextLayout.caches[i] = new Hashtable();
        }
    }
    
    public static void draw(final String s) {
        if (s == null) {
            return;
        }
        TextRenderer.drawText(GameRenderer.frameBuffer, s);
    }
}
