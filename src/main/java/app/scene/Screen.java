/*
 * A base screen: a root node whose lifecycle hooks SceneManager calls, registered under its index
 * by setIndex, and updated on each frame by clipping its tree against its own world bounds before
 * drawing.
 */
package app.scene;

import app.input.TouchDispatcher;

public class Screen extends Node {
    private int index = 0;
    protected boolean enabled = true;

    public void onEnter() {
    }

    public void onExit() {
    }

    public void onShow() {
    }

    public void onHide() {
        removeChildren();
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setEnabled(boolean z) {
        // The flag is stored and mirrored to touch input instead of being passed to the children.
        this.enabled = z;
        TouchDispatcher.getInstance().setEnabled(z);
    }

    public void handleMessage(int i, Object obj) {
    }

    protected void update(long elapsed, Object obj) {
        updateBounds(this.worldBounds);
        draw(obj);
    }

    public final void setIndex(int i) {
        this.index = i;
        SceneManager.getInstance().registerScreen(this.index, this);
    }
}
