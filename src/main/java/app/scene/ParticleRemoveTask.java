/*
 * An action that, on its first update, removes its target node from the action manager and from
 * its parent, then marks itself done.
 */
package app.scene;

import app.action.Action;
import app.action.Target;

final class ParticleRemoveTask extends Action {
    final ParticleEmitter emitter;

    ParticleRemoveTask(ParticleEmitter particleEmitter) {
        super();
        this.emitter = particleEmitter;
    }

    @Override
    public final void update(long elapsed, Target target) {
        if (!isDone()) {
            ((Node) target).remove();
            finish();
        }
    }
}
