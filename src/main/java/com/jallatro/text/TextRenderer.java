/*
 * Bakes strings into textures with one shared Paint and draws them onto a jPCT frame buffer.
 * initialize must run first to create that paint at text size 55. The size callers pass only sets
 * a scale factor that is later applied to widths and heights. buildTextKey and drawText both set
 * scale and color, measure the text into the shared bounds, then build a bitmap texture stored
 * under a key of text, color code and size. drawText then blits either a sprite-cache frame or the
 * texture stored under that key at a fixed screen point.
 */
package com.jallatro.text;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import app.scene.Size;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.jallatro.config.AssetLoader;
import com.jallatro.config.GameManager;
import com.jallatro.config.GameRenderer;
import com.jallatro.sprite2.SpriteFrame;
import com.jallatro.tools.GameConfig;
import com.jallatro.tools.TextureBlitter;

public final class TextRenderer
{
    public static Paint.FontMetrics metrics;
    public static Paint paint;
    public static Resources resources;
    public static Typeface typeface;
    private static Texture texture;
    public static TextureManager textureManager;
    public static int textHeight;
    /**
     * Shared Rect that measureBounds fills and createTexture reads, so measureBounds must run
     * first.
     */
    public static Rect bounds;
    public static int textWidth;
    /**
     * Key of the most recently built texture; buildTextKey returns it and drawText looks it up.
     */
    public static String lastKey;
    /**
     * Fill for each new bitmap; 0 is fully transparent.
     */
    public static int backgroundColor;
    /**
     * Ratio from paint pixels to caller units, 1.2 × size / 55; it stays 0.88 until setScale first
     * runs.
     */
    public static float scale;
    /**
     * Set while buildTextKey works, so a nested call returns an empty key instead of rebuilding
     * with the shared paint and bounds part-way through.
     */
    public static boolean busy;
    
    static {
        TextRenderer.metrics = null;
        TextRenderer.paint = null;
        TextRenderer.texture = null;
        TextRenderer.textureManager = TextureManager.getInstance();
        TextRenderer.resources = null;
        TextRenderer.textWidth = 0;
        TextRenderer.textHeight = 0;
        TextRenderer.lastKey = null;
        TextRenderer.bounds = null;
        TextRenderer.backgroundColor = 0;
        TextRenderer.scale = 0.88f;
        TextRenderer.busy = false;
    }
    
    /**
     * Bounds are taken at the paint's size 55 and scaled by 1.2 × scale / 55, so a 110-pixel
     * string at scale 25 gives 110 × 30 / 55 = 60; the shared scale field is left untouched.
     */
    public static Size measure(final String text, final float scale) {
        final Rect bounds = new Rect();
        TextRenderer.paint.getTextBounds(text, 0, text.length(), bounds);
        return new Size((bounds.right - bounds.left) * (1.2f * scale / 55.0f), (bounds.bottom - bounds.top) * (1.2f * scale / 55.0f));
    }
    
    /**
     * Size 0 falls back to a scale of 20, but the key keeps the given size: text "Go", color 3,
     * size 0 gives "Go30.0". Exceptions are swallowed and busy is cleared; if one comes before the
     * key is set, the previous call's key is returned.
     */
    public static String buildTextKey(final String text, final int color, final float size) {
        // Reentrant calls while a texture is being built get an empty key
        if (TextRenderer.busy) {
            return "";
        }
        TextRenderer.busy = true;
        try {
            if (size == 0.0f) {
                setScale(20.0f);
            }
            else {
                setScale(size);
            }
            applyColor(color);
            TextRenderer.lastKey = String.valueOf(text) + color + size;
            measureBounds(text);
            createTexture(text, TextRenderer.lastKey);
        }
        catch (Exception ex) {}
        TextRenderer.busy = false;
        return TextRenderer.lastKey;
    }
    
    /**
     * Stores the ratio, not the size: 27 becomes 1.2 × 27 / 55 ≈ 0.589.
     */
    private static void setScale(final float scale) {
        TextRenderer.scale = 1.2f * scale / 55.0f;
    }
    
    /**
     * Codes listed below pick fixed ARGB values; any other int goes to setColor as a packed ARGB
     * color, keeping its own alpha.
     */
    private static void applyColor(final int color) {
        if (color == 0) {
            TextRenderer.paint.setARGB(161, 185, 220, 255);
        }
        else if (color == 1) {
            TextRenderer.paint.setARGB(255, 127, 42, 255);
        }
        else if (color == 2) {
            TextRenderer.paint.setARGB(255, 0, 0, 0);
        }
        else if (color == 3) {
            TextRenderer.paint.setARGB(220, 30, 208, 80);
        }
        else if (color == 4) {
            TextRenderer.paint.setARGB(240, 240, 240, 255);
        }
        else if (color == 5) {
            TextRenderer.paint.setARGB(255, 220, 10, 10);
        }
        else if (color == 7) {
            TextRenderer.paint.setARGB(10, 240, 10, 220);
        }
        else if (color == 6) {
            TextRenderer.paint.setARGB(255, 190, 130, 30);
        }
        else if (color == 8) {
            TextRenderer.paint.setARGB(240, 240, 240, 255);
        }
        else if (color == 9) {
            TextRenderer.paint.setARGB(240, 240, 240, 255);
        }
        else if (color == 33) {
            TextRenderer.paint.setARGB(0, 0, 255, 255);
        }
        else if (color == 34) {
            TextRenderer.paint.setARGB(255, 255, 255, 255);
        }
        else if (color == 35) {
            TextRenderer.paint.setARGB(255, 255, 128, 255);
        }
        else if (color == 36) {
            TextRenderer.paint.setARGB(64, 23, 3, 255);
        }
        else if (color == 37) {
            TextRenderer.paint.setARGB(255, 255, 254, 0);
        }
        else if (color == 38) {
            TextRenderer.paint.setARGB(255, 0, 0, 255);
        }
        else if (color == 39) {
            TextRenderer.paint.setARGB(255, 160, 160, 160);
        }
        else if (color == 40) {
            TextRenderer.paint.setARGB(255, 198, 147, 116);
        }
        else if (color == 41) {
            TextRenderer.paint.setARGB(255, 8, 75, 89);
        }
        else if (color == 42) {
            TextRenderer.paint.setARGB(255, 205, 251, 255);
        }
        else if (color == 43) {
            TextRenderer.paint.setARGB(255, 52, 181, 213);
        }
        else if (color == 44) {
            TextRenderer.paint.setARGB(255, 39, 17, 4);
        }
        else if (color == 50) {
            TextRenderer.paint.setARGB(255, 127, 56, 10);
        }
        else if (color == 52) {
            TextRenderer.paint.setARGB(255, 174, 165, 152);
        }
        else if (color == 53) {
            TextRenderer.paint.setARGB(255, 216, 226, 214);
        }
        else if (color == 54) {
            TextRenderer.paint.setARGB(255, 255, 176, 5);
        }
        else if (color == 51) {
            TextRenderer.paint.setARGB(255, 22, 204, 243);
        }
        else if (color == 55) {
            TextRenderer.paint.setARGB(255, 0, 162, 255);
        }
        else if (color == 56) {
            TextRenderer.paint.setARGB(255, 255, 139, 26);
        }
        else if (color == 1000) {
            TextRenderer.paint.setARGB(255, 255, 198, 0);
        }
        else {
            TextRenderer.paint.setColor(color);
        }
    }
    
    /**
     * Text size 55 is the divisor in measure and setScale, so changing it means changing both.
     * Metrics are read at this size.
     */
    public static void initialize(final Context context) {
        TextRenderer.resources = context.getResources();
        TextRenderer.typeface = Typeface.create(Typeface.SERIF, 0);
        (TextRenderer.paint = new Paint()).setTypeface(TextRenderer.typeface);
        TextRenderer.paint.setFilterBitmap(true);
        TextRenderer.paint.setAntiAlias(true);
        TextRenderer.paint.setFakeBoldText(true);
        TextRenderer.paint.setTextSize(55.0f);
        TextRenderer.paint.setAlpha(255);
        TextRenderer.paint.setARGB(255, 255, 255, 255);
        TextRenderer.metrics = TextRenderer.paint.getFontMetrics();
        TextRenderer.bounds = new Rect();
    }
    
    /**
     * Always rebuilds the texture with color code 8 and size 27, so its key is the text followed
     * by "827.0", and busy is neither checked nor set. The drawn size is scale × measured pixels,
     * so 0.589 × 100 gives 58 wide before screen scaling.
     */
    public static void drawText(final FrameBuffer frameBuffer, final String text) {
        setScale(27.0f);
        applyColor(8);
        TextRenderer.lastKey = String.valueOf(text) + "8" + 27.0f;
        measureBounds(text);
        createTexture(text, TextRenderer.lastKey);
        final String lastKey = TextRenderer.lastKey;
        final int width = (int)(TextRenderer.scale * TextRenderer.textWidth);
        final int height = (int)(TextRenderer.scale * TextRenderer.textHeight);
        // A sprite-cache frame under the key takes precedence over a texture stored under it; the
        // frame gives an image name and a source rectangle of x, y, width, height.
        if (GameManager.getInstance().spriteCache.contains(lastKey)) {
            final SpriteFrame frame = GameManager.getInstance().spriteCache.getFrame(lastKey);
            if (frame == null) {
                Log.v("car_error", "\u8bfb\u53d6\u6570\u636e\u4e3a\u7a7a\u4e86---");
            }
            else {
                final String imageName = frame.getImageName();
                final int[] rect = frame.getRect();
                if (TextureManager.getInstance().containsTexture(imageName)) {
                    TextureBlitter.currentTexture.texture = TextureManager.getInstance().getTexture(imageName);
                    if (TextureBlitter.currentTexture.texture != null) {
                        // When the scaled size truncates to zero, the frame's own rectangle size
                        // times the screen factors is used instead.
                        if (width == 0 && height == 0) {
                            try {
                                final Texture source = TextureBlitter.currentTexture.texture;
                                final int srcX = rect[0];
                                final int srcY = rect[1];
                                // Both paths draw at the point scaleByScreen returns for 30 on
                                // each axis.
                                final int destX = TextureBlitter.scaleByScreen(30.0f, 0);
                                final int destY = TextureBlitter.scaleByScreen(30.0f, 1);
                                final int srcWidth = rect[2];
                                final int srcHeight = rect[3];
                                final int destWidth = (TextureBlitter.currentTexture.texture != null) ? ((int)(rect[2] * GameConfig.screenScaleX)) : 0;
                                int destHeight;
                                if (TextureBlitter.currentTexture.texture != null) {
                                    destHeight = (int)(rect[3] * GameConfig.screenScaleY);
                                }
                                else {
                                    destHeight = 0;
                                }
                                frameBuffer.blit(source, srcX, srcY, destX, destY, srcWidth, srcHeight, destWidth, destHeight, 255, false, null);
                            }
                            catch (Exception ex2) {}
                        }
                        else {
                            // The destination size is the scaled text size divided by the
                            // rectangle size rounded up to a power of two, times the rectangle
                            // size and the screen factor.
                            frameBuffer.blit(TextureBlitter.currentTexture.texture, rect[0], rect[1], TextureBlitter.scaleByScreen(30.0f, 0), TextureBlitter.scaleByScreen(30.0f, 1), rect[2], rect[3], (int)(width / TextureBlitter.roundUpToPowerOfTwo(rect[2]) * rect[2] * GameConfig.screenScaleX), (int)(height / TextureBlitter.roundUpToPowerOfTwo(rect[3]) * rect[3] * GameConfig.screenScaleY), 255, false, null);
                        }
                    }
                }
            }
        }
        else if (TextureManager.getInstance().containsTexture(lastKey)) {
            // Without a sprite frame, the whole texture is copied from its origin using the sizes
            // currentTexture reports.
            TextureBlitter.currentTexture.texture = TextureManager.getInstance().getTexture(lastKey);
            if (TextureBlitter.currentTexture.texture != null) {
                if (width == 0 && height == 0) {
                    try {
                        frameBuffer.blit(TextureBlitter.currentTexture.texture, 0, 0, TextureBlitter.scaleByScreen(30.0f, 0), TextureBlitter.scaleByScreen(30.0f, 1), TextureBlitter.currentTexture.getWidth(), TextureBlitter.currentTexture.getHeight(), TextureBlitter.currentTexture.getScaledWidth(), TextureBlitter.currentTexture.getScaledHeight(), 255, false, null);
                    }
                    catch (Exception ex) {}
                }
                else {
                    frameBuffer.blit(TextureBlitter.currentTexture.texture, 0, 0, TextureBlitter.scaleByScreen(30.0f, 0), TextureBlitter.scaleByScreen(30.0f, 1), TextureBlitter.currentTexture.getWidth(), TextureBlitter.currentTexture.getHeight(), (int)(width * GameConfig.screenScaleX), (int)(height * GameConfig.screenScaleY), 255, false, null);
                }
            }
        }
    }
    
    /**
     * getTextBounds measures from the baseline, so top is usually negative; width and height are
     * therefore taken as differences.
     */
    private static void measureBounds(final String text) {
        TextRenderer.paint.getTextBounds(text, 0, text.length(), TextRenderer.bounds);
        TextRenderer.textWidth = TextRenderer.bounds.right - TextRenderer.bounds.left;
        TextRenderer.textHeight = TextRenderer.bounds.bottom - TextRenderer.bounds.top;
    }
    
    /**
     * The key puts color before size, matching buildTextKey, even though the parameters arrive as
     * size then color; nothing happens if no texture has that key.
     */
    public static void unloadTexture(final String text, final float size, final int color) {
        final String key = String.valueOf(text) + color + size;
        if (TextRenderer.textureManager.containsTexture(key)) {
            TextRenderer.textureManager.removeAndUnload(key, GameRenderer.frameBuffer);
        }
    }
    
    /**
     * The bitmap is one pixel wider and two taller than the bounds. The text is drawn shifted by
     * -left, -top so the corner of the bounds lands at the origin.
     */
    private static void createTexture(final String text, final String key) {
        final AssetLoader assetLoader = GameManager.getInstance().assetLoader;
        final Bitmap bitmap = Bitmap.createBitmap(TextRenderer.bounds.right - TextRenderer.bounds.left + 1, TextRenderer.bounds.bottom - TextRenderer.bounds.top + 2, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        Bitmap bitmap2;
        canvas.drawColor(TextRenderer.backgroundColor);
        canvas.drawText(text, (float)(0 - TextRenderer.bounds.left), (float)(0 - TextRenderer.bounds.top), TextRenderer.paint);
        canvas.save(31);
        canvas.restore();
        // The texture is stretched to a power-of-two width and a fixed height of 32. Text wider
        // than 192 pixels is halved first, so 300 becomes 150 and then 256, while 100 becomes 128.
        if (TextRenderer.textWidth > 192) {
            bitmap2 = Bitmap.createScaledBitmap(bitmap, nextPowerOfTwo(TextRenderer.textWidth / 2), 32, true);
        }
        else {
            bitmap2 = Bitmap.createScaledBitmap(bitmap, nextPowerOfTwo(TextRenderer.textWidth), 32, true);
        }
        // The source bitmap is recycled once scaled; the scaled one is recycled only after the
        // Texture is built from it.
        bitmap.recycle();
        TextRenderer.texture = new Texture(bitmap2, true);
        bitmap2.recycle();
        // Stored through AssetLoader under the same key format that drawText and unloadTexture
        // look up.
        AssetLoader.addTexture2(key, TextRenderer.texture);
    }
    
    /**
     * Powers of two come back unchanged, so 1 stays 1; other values rise to the smallest 2^k with
     * k at least 1 that is not below n, so 100 gives 128 and 0 gives 2.
     */
    private static int nextPowerOfTwo(int n) {
        int exponent = 0;
        if (!(n != 0 && (n - 1 & n) == 0)) {
            do {
                ++exponent;
            } while (Math.pow(2.0, exponent) < n);
            n = (int)Math.pow(2.0, exponent);
        }
        return n;
    }
}
