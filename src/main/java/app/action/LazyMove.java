package app.action;

import app.scene.Point;

/**
 * Moves to an absolute point by building a relative Move from the target's position at the first
 * update.
 */
public final class LazyMove extends Action {

    private Move move;
    private Point target;
    private float speed;
    private boolean useReverse;
    private boolean reverse;

    public LazyMove(float speed, float x, float y) {
        this.move = null;
        this.target = new Point();
        this.speed = 0.0f;
        this.useReverse = false;
        // reverse only takes effect if useReverse is true, and nothing shown sets it.
        this.reverse = true;
        this.speed = speed;
        this.target = new Point(x, y);
    }

    @Override
    public final void update(long dt, Target target) {
        // the relative move is built from the target's position on the first update
        if (this.move == null) {
            this.move = new Move(this.speed, this.target.x - target.getPosition().x, this.target.y - target.getPosition().y);

            if (this.useReverse) {
                this.move.setReverse(this.reverse);
            }
        }

        this.move.update(dt, target);
    }

    @Override
    public void reset() {
        // Another round builds the move again from the target's position then.
        this.move = null;
        super.reset();
    }

    @Override
    public final boolean isDone() {
        // Reports not done until the first update has built the inner move.
        return this.move != null ? this.move.isDone() : false;
    }
}
