/*
 * A node that draws one sprite, identified by its text, at its clipped world rectangle using its
 * alpha. Its bounds size comes from the sprite cache's width and height for that text, and
 * construction resets the scale to 1 before the optional origin scale is applied.
 */
package app.scene;

import com.threed.jpct.FrameBuffer;
import com.jallatro.config.GameManager;
import com.jallatro.tools.TextureBlitter;

public class TextNode extends Node {
    private String text = new String();

    public TextNode(String s, float x, float y) {
        setup(new Point(x, y), new Size(0, 0));
        setText(s);
    }

    public TextNode(String s, float x, float y, float originX, float originY) {
        setup(new Point(x, y), new Size(0, 0));
        setText(s);
        setOrigin(originX, originY);
    }

    @Override
    public final void draw(Object obj) {
        if (isRendered()) {
            try {
                // The source rectangle is the visible part in unscaled sprite pixels: with a
                // bounds x of 100, a clipped world x of 110 and scale 2, drawing starts at sprite
                // column 5. Blit errors are ignored so the children still draw.
                TextureBlitter.blitSprite((FrameBuffer) obj, this.text, (int) ((this.worldBounds.origin.x - getBounds().origin.x) / this.scaleX), (int) ((this.worldBounds.origin.y - getBounds().origin.y) / this.scaleY), this.worldBounds.origin.x, this.worldBounds.origin.y, (int) (this.worldBounds.size.width / this.scaleX), (int) (this.worldBounds.size.height / this.scaleY), this.worldBounds.size.width, this.worldBounds.size.height, this.alpha);
            } catch (Exception e) {
            }
            super.draw(obj);
        }
    }

    public final void setText(String text) {
        this.text = text;
        setBoundsPosition(new Size(GameManager.getInstance().spriteCache.getWidth2(this.text), GameManager.getInstance().spriteCache.getHeight2(this.text)));
    }

    public final String getText() {
        return this.text;
    }
}
