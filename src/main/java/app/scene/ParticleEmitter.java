/*
 * Emits text-sprite particles as TextNode children. Once started, a scheduled EmitterCheckTask
 * calls updateEmission every frame, which tops the child count up to maxParticles either all at
 * once or one per delay interval. Each particle gets a random start offset, a Move paired with a
 * ParticleRemoveTask, and an extra action when its alpha must change. Removing a particle frees a
 * slot. Each random term adds Math.random() times a variance, so values fall in the range from
 * base to base plus variance.
 */
package app.scene;

import java.util.Iterator;
import app.action.ActionLoop;
import app.action.Move;
import app.action.RotateTo;

public final class ParticleEmitter extends Node {
    private int maxParticles;
    private float scaleVariance;
    private float startScale;
    private String text;
    private float speed;
    private float speedVariance;
    private float startRotation;
    private int startAlpha;
    private int alphaVariance;
    private float launchAngle;
    private float angleVariance;
    private float delayVariance;
    private float delayBase;
    private int endAlphaVariance;
    private float launchSpeed;
    private int endAlpha;
    private float launchSpeedVariance;
    private float rotationVariance;
    private float rotation;
    private float rotationSpread;
    /**
     * Zero means nothing has been emitted yet, so the first updateEmission emits at once.
     */
    private long lastEmitTime;

    public final void setSpeed() {
        this.speed = 20.0f;
        this.speedVariance = 50.0f;
    }

    public final void setDelay() {
        this.delayBase = 300.0f;
        this.delayVariance = 0.0f;
    }

    private void spawnParticle() {
        float launchSpeed = this.speed;
        if (this.speedVariance != 0.0f) {
            // With setSpeed the offset radius falls between 20 and 70.
            launchSpeed += (float) (Math.random() * this.speedVariance);
        }
        // A uniform direction over the full circle, 0 to 2π.
        float direction = (float) (Math.random() * 3.141592653589793 * 2.0);
        double d = (double) launchSpeed;
        // The particle starts that radius away from the emitter in the chosen direction.
        TextNode textNode = new TextNode(this.text, (float) (Math.cos(direction) * d), (float) (Math.sin(direction) * d));
        // Calls the Node version because this class's own addChild rejects every node.
        super.addChild(textNode);
        float scale = this.startScale;
        if (this.scaleVariance != 0.0f) {
            scale = (float) (scale + Math.random() * this.scaleVariance);
        }
        float speed = this.launchSpeed;
        if (this.launchSpeedVariance != 0.0f) {
            speed = (float) (speed + Math.random() * this.launchSpeedVariance);
        }
        float angle = this.launchAngle;
        if (this.angleVariance != 0.0f) {
            angle = (float) (angle + Math.random() * this.angleVariance);
        }
        float rotation = this.startRotation;
        if (this.rotationVariance != 0.0f) {
            rotation = (float) (rotation + Math.random() * this.rotationVariance);
        }
        float rotation2 = this.rotation;
        if (this.rotationSpread != 0.0f) {
            rotation2 = (float) (rotation2 + Math.random() * this.rotationSpread);
        }
        // The velocity comes from the launch angle and speed; with setLaunch the angle ranges from
        // about -1.047 to -0.1 radians and the speed from 100 to 200.
        Move move = new Move(scale, (float) (Math.cos(angle) * ((double) speed)), (float) (Math.sin(angle) * ((double) speed)), rotation, rotation2);
        ParticleRemoveTask particleRemoveTask = new ParticleRemoveTask(this);
        textNode.schedule(new ActionLoop(move, particleRemoveTask));
        int alpha = this.startAlpha;
        if (this.alphaVariance != 0) {
            // The int cast truncates, so the result never reaches startAlpha plus alphaVariance.
            alpha += (int) (((float) this.alphaVariance) * Math.random());
        }
        int endAlpha = this.endAlpha;
        if (this.endAlphaVariance != 0) {
            endAlpha += (int) (((float) this.endAlphaVariance) * Math.random());
        }
        textNode.setState(alpha);
        // The second action is scheduled only when start and end alpha differ; with setAlphaRange
        // they are 20 and 0.
        if (alpha != endAlpha) {
            textNode.schedule(new RotateTo(scale, endAlpha));
        }
    }

    @Override
    public final void draw(Object obj) {
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ((Node) it.next()).draw(obj);
        }
    }

    @Override
    public final boolean addChild(Node node) {
        return false;
    }

    public final void start() {
        this.running = true;
        schedule(new EmitterCheckTask(this));
    }

    public final void setScaleRange() {
        this.startScale = 6.0f;
        this.scaleVariance = 4.0f;
    }

    public final void setLaunch() {
        this.launchSpeed = 100.0f;
        this.launchSpeedVariance = 100.0f;
        this.launchAngle = -1.0471976f;
        this.angleVariance = 0.94719756f;
    }

    public final void setAlphaRange() {
        this.startAlpha = 20;
        this.alphaVariance = 0;
        this.endAlpha = 0;
        this.endAlphaVariance = 0;
    }

    private boolean running = false;

    public ParticleEmitter(String str) {
        this.maxParticles = 10;
        this.text = "";
        this.startScale = 1.0f;
        this.scaleVariance = 0.0f;
        this.speed = 0.0f;
        this.speedVariance = 0.0f;
        this.delayBase = 0.0f;
        this.delayVariance = 0.0f;
        this.launchSpeed = 800.0f;
        this.launchSpeedVariance = 0.0f;
        this.launchAngle = 0.0f;
        // A variance of 2π lets the launch angle cover the full circle by default.
        this.angleVariance = 6.2831855f;
        this.startAlpha = 255;
        this.alphaVariance = 0;
        this.endAlpha = 255;
        this.endAlphaVariance = 0;
        this.startRotation = 0.0f;
        this.rotationVariance = 0.0f;
        this.rotation = 0.0f;
        this.rotationSpread = 0.0f;
        this.running = false;
        this.lastEmitTime = 0;
        setBoundsSize(1.0f, 1.0f);
        this.maxParticles = 10;
        this.text = str;
    }

    public final void stop() {
        this.running = false;
    }

    // Returns false once the emitter is stopped and all particles are gone
    protected final boolean updateEmission() {
        if (this.running) {
            // Emits when nothing has been emitted yet or when the randomized delay has passed;
            // with setDelay, that means at least 300 ms since the last emission.
            if (this.lastEmitTime == 0 || !(System.currentTimeMillis() - this.lastEmitTime < this.delayBase + Math.random() * this.delayVariance)) {
                // A count of zero or less means the emitter is full, so the timer is not reset.
                int size = this.maxParticles - this.children.size();
                if (size > 0) {
                    this.lastEmitTime = System.currentTimeMillis();
                    // With no delay configured, all free slots are filled in one burst.
                    if (this.delayBase == 0.0f && this.delayVariance == 0.0f) {
                        for (int i = 0; i < size; i++) {
                            spawnParticle();
                        }
                    } else {
                        spawnParticle();
                    }
                }
            }
        } else if (this.children.size() == 0) {
            return false;
        }
        return true;
    }
}
