/*
 * A node for a layer that sits above the current screen. show registers it with SceneManager,
 * marks it active and takes a touch priority one below the dispatcher's current maximum. release
 * undoes all three steps, and stop clears the active flag first. Each frame, update clips the
 * layer's tree to its size rectangle and then draws it.
 */
package app.scene;

import app.input.TouchDispatcher;

public class LayerNode extends Node {
    public int slot = -1;
    protected int layer = 0;
    private boolean active = false;
    protected Rect2 size = new Rect2(850f, 500f);

    public LayerNode(int layer) {
        this.layer = layer;
    }

    public final int getLayer() {
        return this.layer;
    }

    public final boolean isActive() {
        return this.active;
    }

    public void handleMessage(int i, Object obj) {
    }

    protected void update(long elapsed, Object obj) {
        super.updateBounds(this.size);
        super.draw(obj);
    }

    public void show() {
        SceneManager.getInstance().addLayer(this);
        this.active = true;
        reserveSlot();
    }

    protected void reserveSlot() {
        // For example, a maximum of 10 gives this layer slot 9 and lowers the maximum to 9, and
        // release later sets the maximum back to 10.
        this.slot = (TouchDispatcher.getInstance().getMaxPriority() - 1);
        TouchDispatcher.getInstance().setMaxPriority(this.slot);
    }

    public void restore() {
        if (this.active) {
            stop();
        }
    }

    public void release() {
        SceneManager.getInstance().removeLayer(this);
        remove();
        TouchDispatcher.getInstance().setMaxPriority(this.slot + 1);
    }

    public void stop() {
        this.active = false;
        release();
    }
}
