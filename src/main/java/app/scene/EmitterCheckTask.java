/*
 * An action that polls a particle emitter on every update so the emitter can spawn particles, and
 * finishes once the emitter reports it is stopped and empty.
 */
package app.scene;

import app.action.Action;
import app.action.Target;

final class EmitterCheckTask extends Action {
    final ParticleEmitter emitter;

    EmitterCheckTask(ParticleEmitter particleEmitter) {
        super();
        this.emitter = particleEmitter;
    }

    @Override
    public final void update(long elapsed, Target target) {
        if (!isDone()) {
            if (!this.emitter.updateEmission()) {
                finish();
            }
        }
    }
}
