package app.action;

public final class SetVisible extends Action {

    private boolean visible;

    public SetVisible(boolean visible) {
        this.visible = true;
        this.visible = visible;
    }

    @Override
    public final void update(long dt, Target target) {
        if (isDone()) {
            return;
        }
        // The flag is applied inverted: SetVisible(true) hides the target.
        target.setVisible(!this.visible);
        finish();
    }
}
