package app.scene;

/**
 * Scaling this node repositions its children but never resizes them, whatever flag is passed.
 */
public final class FixedScaleNode extends Node {
    @Override
    public final void applyScale(float width, float height, boolean unused) {
        // Children are always repositioned, never scaled
        super.applyScale(width, height, false);
    }
}
