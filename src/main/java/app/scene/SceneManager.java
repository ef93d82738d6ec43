/*
 * A singleton that owns the registered screens by index, the current screen and a stack of overlay
 * layers, and drives them every frame. switchScreen tears down the layers, touch targets and
 * actions, shows the new screen and leaves a pending transition. update finishes that transition
 * once the configured current scene moves away from the old index, then advances actions, the
 * screen and the layers with a capped elapsed time. Layers add and remove themselves through
 * addLayer and removeLayer.
 */
package app.scene;

import java.util.ArrayList;
import java.util.Hashtable;
import app.action.ActionManager;
import app.input.TouchDispatcher;
import com.jallatro.tools.GameConfig;

public final class SceneManager {
    public static SceneManager instance = null;
    private Hashtable screens = new Hashtable();
    private ArrayList layers = new ArrayList();
    private int currentIndex = -1;
    private int previousIndex = -1;
    private Screen currentScreen = null;
    private long lastTime = 0;

    public static SceneManager getInstance() {
        if (instance == null) {
            instance = new SceneManager();
        }
        return instance;
    }

    public final void switchScreen(int index) {
        // Stopping a layer removes it from the list, so iterate over a copy
        for (Object obj : new ArrayList(this.layers)) {
            ((LayerNode) obj).stop();
        }
        this.layers.clear();
        // Touch targets and scheduled actions from the old screen are dropped, so the new screen
        // starts with none.
        TouchDispatcher.getInstance().clearTargets();
        ActionManager.getInstance().clear();
        int i = this.currentIndex;
        // An index that is not registered leaves no current screen, so update then runs only the
        // layers.
        if (this.screens.containsKey(index)) {
            ((Screen) this.screens.get(index)).onShow();
            this.currentIndex = index;
            this.currentScreen = (Screen) this.screens.get(index);
        } else {
            this.currentIndex = -1;
            this.currentScreen = null;
        }
        // A real change of screen disables touch and stores the old index until update runs the
        // hide and enter step. The first switch uses -2 so the step still fires. Switching to the
        // same index leaves nothing pending.
        if (i != -1) {
            if (i != index) {
                TouchDispatcher.getInstance().setEnabled(false);
                this.previousIndex = i;
            }
        } else {
            TouchDispatcher.getInstance().setEnabled(false);
            this.previousIndex = -2;
        }
    }

    public final boolean hasScreen(int index) {
        return this.screens.containsKey(index);
    }

    public final void registerScreen(int index, Screen screen) {
        // The first registration for an index wins, and null is ignored.
        if (!this.screens.containsKey(index) && screen != null) {
            this.screens.put(index, screen);
        }
    }

    public final void dispatchMessage(int i, Object obj) {
        if (this.currentScreen != null) {
            this.currentScreen.handleMessage(i, obj);
        }
        // Iterates over a copy so that a handler can stop a layer, which removes it from the list.
        for (Object obj2 : new ArrayList(this.layers)) {
            ((LayerNode) obj2).handleMessage(i, obj);
        }
    }

    public final void addLayer(LayerNode layer) {
        // A layer that is already present is stopped, which removes it, and then added again at
        // the end, so it ends up last.
        if (this.layers.contains(layer)) {
            layer.stop();
        }
        this.layers.add(layer);
    }

    public final void update(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // The hide/enter step waits until GameConfig.currentScene differs from the previous screen
        // index.
        if (this.previousIndex != -1 && this.previousIndex != GameConfig.currentScene) {
            if (this.screens.containsKey(this.previousIndex)) {
                ((Screen) this.screens.get(this.previousIndex)).onHide();
            }
            this.previousIndex = -1;
            TouchDispatcher.getInstance().setEnabled(true);
            if (this.currentScreen != null) {
                this.currentScreen.onEnter();
                Screen screen = this.currentScreen;
                // Re-applying the screen's own flag through Screen.setEnabled can switch off the
                // touch input that was just enabled.
                screen.setEnabled(this.currentScreen.isEnabled());
            }
        }
        // Elapsed time per frame is capped at 50 ms
        if (this.currentScreen != null) {
            // Frames 16 ms apart pass 16, while a 120 ms stall passes only 50.
            if (currentTimeMillis - this.lastTime < 50) {
                ActionManager.getInstance().update(currentTimeMillis - this.lastTime);
                this.currentScreen.update(currentTimeMillis - this.lastTime, obj);
            } else {
                ActionManager.getInstance().update(50);
                this.currentScreen.update(50, obj);
            }
        }
        if (currentTimeMillis - this.lastTime < 50) {
            for (Object layer : this.layers) {
                ((LayerNode) layer).update(currentTimeMillis - this.lastTime, obj);
            }
        } else {
            for (Object layer : this.layers) {
                ((LayerNode) layer).update(50, obj);
            }
        }
        // lastTime starts at 0, so the first frame is always capped at 50 ms.
        this.lastTime = currentTimeMillis;
    }

    public final void refresh() {
        // Only the most recently added layer is affected, and it is stopped only if it is active.
        if (this.layers.size() > 0) {
            ((LayerNode) this.layers.get(this.layers.size() - 1)).restore();
        } else if (this.currentScreen != null) {
            this.currentScreen.onExit();
        }
    }

    public final int getLayerCount() {
        return this.layers.size();
    }

    public final void removeLayer(LayerNode layer) {
        this.layers.remove(layer);
    }

    public final Screen getMainScreen() {
        // Returns whatever screen is registered under index 2.
        return this.screens.containsKey(Integer.valueOf(2)) ? (Screen) this.screens.get(Integer.valueOf(2)) : null;
    }

    public final Screen getCurrentScreen() {
        if (this.currentScreen == null) {
            // An empty placeholder screen becomes the current one, so later updates drive it.
            this.currentScreen = new Screen();
        }
        return this.currentScreen;
    }

    public final void pauseLayers() {
        // Iterates over a copy because each stop removes its layer from the list.
        for (Object obj : new ArrayList(this.layers)) {
            ((LayerNode) obj).stop();
        }
    }
}
