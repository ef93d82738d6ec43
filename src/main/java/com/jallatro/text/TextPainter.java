/*
 * Holds a bold sans Paint at text size 44 with anti-aliasing, its font metrics and a reusable
 * Rect. setActivity must run before any instance is built, because the constructor reads the asset
 * manager from that static activity.
 */
package com.jallatro.text;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public final class TextPainter
{
    private static Activity activity;
    public Paint paint;
    protected Paint.FontMetrics fontMetrics;
    protected Rect bounds;
    private TextMarker marker;
    protected Typeface typeface;
    
    /**
     * Metrics are read once here, so they match size 44 only while the paint keeps that size.
     */
    public TextPainter(final String path) {
        this.marker = null;
        this.typeface = Typeface.create("sans", 1);
        final AssetManager assets = TextPainter.activity.getAssets();
        System.out.println(String.valueOf(assets) + path);
        (this.paint = new Paint()).setTypeface(this.typeface);
        this.paint.setTextSize(44.0f);
        this.paint.setAntiAlias(true);
        this.fontMetrics = this.paint.getFontMetrics();
        this.bounds = new Rect();
    }
    
    public static void setActivity(final Activity activity) {
        TextPainter.activity = activity;
    }
}
