package app.action;

public final class SetVisible extends Action {

    private boolean hidden;

    public SetVisible(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public final void update(long dt, Target target) {
        if (isDone()) {
            return;
        }
        // The flag tells whether to hide: SetVisible(true) hides the target.
        target.setVisible(!this.hidden);
        finish();
    }
}
