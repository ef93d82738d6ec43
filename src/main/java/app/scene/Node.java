/*
 * A scene-graph node that keeps a local position, an absolute bounds rectangle and a scaled,
 * clipped world rectangle, and pushes every change down to its children. A child's bounds origin
 * is its parent's bounds origin plus its own position, so moving a node or changing its offset
 * recurses through the subtree. On each frame, updateBounds clips each world rectangle against the
 * parent's clip area and sets the dirty flag, and draw then descends only into nodes that are
 * still dirty. Scaling either rescales the whole subtree or only moves the children, and children
 * keep list order, which is numbered through zOrder.
 */
package app.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import app.action.Action;
import app.action.ActionManager;
import app.action.Target;

public class Node implements Target {
    protected Point position = new Point();
    private Rect2 bounds = new Rect2();
    /**
     * The bounds origin with the size multiplied by scale; updateBounds then turns negative sizes
     * positive and intersects the rectangle with the clip area.
     */
    public Rect2 worldBounds = new Rect2();
    public Rect2 lastBounds = new Rect2();
    protected float scaleX = 1.0f;
    protected float scaleY = 1.0f;
    // Rendering switches
    private boolean visible = true;
    /**
     * updateBounds sets this to true only when the clipped world rectangle is non-empty, and draw
     * recurses into children only while it is true.
     */
    protected boolean dirty = true;
    // Hierarchy structure
    private Node parent = null;
    /**
     * Holds only Node instances, which every loop casts from the raw list.
     */
    protected List children = new ArrayList();

    protected int alpha = 255;
    protected Point pivot = new Point(0.5f, 0.5f);
    private boolean sortPending = false;
    // Node properties
    private boolean childrenUnclipped = true;  // When false, children are clipped to this node's bounds
    private boolean keepAspect = true;
    // Sorting support
    private int zCounter = 0;
    int zOrder = 0;

    /**
     * A base node only forwards the flag to every descendant and stores nothing; Screen overrides
     * this to keep it.
     */
    public void setEnabled(boolean z) {
        Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            ((Node) iterator.next()).setEnabled(z);
        }
    }

    @Override
    public void setPosition(float f, float f2) {
        // The change in position is applied to both absolute origins, so an origin of (15,25) with
        // position (5,5) becomes (18,25) after setPosition(8,5).
        Point point = new Point(f - this.position.x, f2 - this.position.y);
        this.bounds.origin.add(point);
        this.worldBounds.origin.add(point);
        this.position.x = f;
        this.position.y = f2;
        Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            ((Node) iterator.next()).setBoundsOffset(this.bounds.origin);
        }
    }

    public void setBoundsSize(float f, float f2) {
        this.bounds.size = new Size(f, f2);
        // The world size is the bounds size times scale, so 40x20 at scale 2 and 0.5 gives 80x10.
        this.worldBounds.size = new Size(this.scaleX * f, this.scaleY * f2);
    }

    public final void enableKeepAspect() {
        this.keepAspect = true;
    }

    public final void clipChildren() {
        this.childrenUnclipped = false;
    }

    /**
     * A base node paints nothing itself; because the recursion depends on the dirty flag,
     * updateBounds must run first on each frame.
     */
    public void draw(Object obj) {
        if (this.dirty) {
            Iterator iterator = this.children.iterator();
            while (iterator.hasNext()) {
                ((Node) iterator.next()).draw(obj);
            }
        }
    }

    private void reindexChildren() {
        if (this.children != null) {
            Iterator iterator = this.children.iterator();
            while (iterator.hasNext()) {
                ((Node) iterator.next()).zOrder = this.zCounter;
                this.zCounter++;
            }
        }
    }

    public final void sortChildren() {
        ZOrderComparator comparator = new ZOrderComparator(this);
        // Collections.sort is stable, so children with equal zOrder keep their current relative
        // order.
        Collections.sort(this.children, comparator);
        // After the reset, the children are renumbered 0 to n-1 and the next child added gets n.
        this.zCounter = 0;
        reindexChildren();
    }

    public boolean addChild(Node node) {
        boolean z = false;
        // Rejects null, a node already in the list, and any node that already has a parent.
        if (!(node == null || this.children.contains(node))) {
            Node node2;
            if (node.parent == null) {
                node.parent = this;
                node2 = node.parent;
            } else {
                node2 = null;
            }
            if (node2 != null) {
                children.add(node);
                // The child's absolute origin is derived from this node's origin at the moment it
                // is attached.
                node.setBoundsOffset(this.bounds.origin);
                node.zOrder = this.zCounter;
                this.zCounter++;
                z = true;
            }
        }
        return z;
    }

    public void removeChildren() {
        for (Node node : (List<Node>) this.children) {
            // Scheduled actions are dropped for each descendant, depth-first, before its own
            // children list is cleared.
            ActionManager.getInstance().removeTarget(node);
            node.removeChildren();
        }
        this.children.clear();
    }

    protected final void updateWorldBounds() {
        this.worldBounds.origin.x = this.bounds.origin.x;
        this.worldBounds.origin.y = this.bounds.origin.y;
        this.worldBounds.size.width = this.bounds.size.width * this.scaleX;
        this.worldBounds.size.height = this.bounds.size.height * this.scaleY;
    }

    public void updateBounds(Rect2 rect2) {
        boolean z = false;
        // Works on a copy so that narrowing the clip for the children never changes the caller's
        // rectangle.
        Rect2 rect22 = new Rect2(rect2);
        if (!this.visible) {
            // A hidden node is not clipped, and because it is no longer dirty, neither it nor its
            // subtree is drawn.
            this.dirty = false;
        } else {
            updateWorldBounds();
            // A negative scale flips the rectangle so that its size stays positive
            if ((this.scaleX < 0.0f ? 1 : 0) != 0) {
                // An origin of 100 with width -40 becomes origin 60 with width 40.
                this.worldBounds.origin.x = this.worldBounds.origin.x + this.worldBounds.size.width;
                this.worldBounds.size.width *= -1.0f;
            }
            if ((this.scaleY < 0.0f ? 1 : 0) != 0) {
                this.worldBounds.origin.y = this.worldBounds.origin.y + this.worldBounds.size.height;
                this.worldBounds.size.height *= -1.0f;
            }
            this.worldBounds.set(this.worldBounds.intersect(rect22));
            // A zero or negative size after intersection means the node is fully clipped, so its
            // children are not updated either.
            if (this.worldBounds.size.height <= 0.0f ||
                    this.worldBounds.size.width <= 0.0f) {
                z = false;
                this.dirty = false;
            } else {
                if (!this.childrenUnclipped) {
                    // With clipping turned on, the children are limited to this node's visible
                    // area instead of the parent's clip area.
                    rect22.set(this.worldBounds);
                }
                this.dirty = true;
                z = true;
            }
        }
        if (z) {
            for (Node node : (List<Node>) this.children) {
                node.updateBounds(rect22);
            }
        }
    }

    public final void alignTo(float width, float height, int alignX, int alignY) {
        // These are old scale minus new scale, so the position shifts to make up for the change in
        // size.
        float xScale = this.scaleX - width;
        float yScale = this.scaleY - height;
        float px = position.x + (xScale * this.bounds.size.width / 2.0f);
        float py = position.y + (bounds.size.height * yScale / 2.0f);
        // alignX 0 keeps x unchanged, 2 shifts it by the full change in width, and any other value
        // shifts it by half. For example, width 100 going from scale 1 to 2 moves x back by 50.
        if (0 == alignX) {
            px = position.x;
        } else if (2 == alignX) {
            px = position.x + (this.bounds.size.width * xScale);
        }
        if (0 == alignY) {
            py = position.y;
        } else if (2 == alignY) {
            py = position.y + (bounds.size.height * yScale);
        }
        setOrigin(width, height);
        setPosition(px, py);
    }

    public final void setBoundsOffset(Point point) {
        // The origin is rebuilt from the parent's origin, so a parent at (10,20) and a position of
        // (5,5) give (15,25).
        this.bounds.origin = new Point(point.x + this.position.x,
                point.y + this.position.y);
        this.worldBounds.origin = new Point(point.x + this.position.x,
                point.y + this.position.y);
        Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            ((Node) iterator.next()).setBoundsOffset(this.bounds.origin);
        }
    }

    public void applyScale(float width, float height, boolean z) {
        // Zero is replaced because the next call divides by the stored scale.
        if (width == 0.0f) {
            width = 0.01f;
        }
        if (height == 0.0f) {
            height = 0.01f;
        }
        // Scales change by ratio, so going from 2 to 3 multiplies the world size by 1.5.
        float ratioX = width / this.scaleX;
        float ratioY = height / this.scaleY;
        this.worldBounds.size.width *= ratioX;
        this.worldBounds.size.height *= ratioY;
        // When z is true, each child is scaled recursively by the ratio. Otherwise only the child
        // positions are multiplied and their sizes stay the same.
        if (z) {
            Iterator iterator = this.children.iterator();
            while (iterator.hasNext()) {
                ((Node) iterator.next()).scale(ratioX, ratioY);
            }
        } else {
            Iterator iterator2 = this.children.iterator();
            while (iterator2.hasNext()) {
                Node node = (Node) iterator2.next();
                node.setPosition(node.position.x * ratioX, node.position.y * ratioY);
            }
        }
        this.scaleX = width;
        this.scaleY = height;
    }

    public final float getX() {
        return this.position.x;
    }

    public final float getY() {
        return this.position.y;
    }

    @Override
    public final Point getPosition() {
        return this.position;
    }

    @Override
    public final Point getLocation() {
        return new Point(scaleX, scaleY);
    }

    @Override
    public final Size getSize() {
        return this.bounds.size;
    }

    @Override
    public final void setOrigin(float x, float y) {
        // keepAspect decides whether the children are rescaled or only moved.
        applyScale(x, y, this.keepAspect);
    }

    /**
     * Multiplies the current scale instead of setting it, so a scale of 2 followed by scale(0.5,
     * 0.5) gives 1.
     */
    public final void scale(float xScale, float yScale) {
        // Scaling the position first re-bases the origins of this node and its children before the
        // sizes change.
        setPosition(position.x * xScale, position.y * yScale);
        this.worldBounds.size.width *= xScale;
        this.worldBounds.size.height *= yScale;
        Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            Node node = (Node) iterator.next();
            node.scale(xScale, yScale);
        }
        this.scaleX = this.scaleX * xScale;
        this.scaleY = this.scaleY * yScale;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final void setScaleX(float width, boolean z) {
        applyScale(width, this.scaleY, z);
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    public final void setScaleY(float height, boolean z) {
        applyScale(this.scaleX, height, z);
    }

    public final void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    @Override
    public final void setState(int i) {
        // Alpha is copied to every descendant, which overwrites any alpha they had of their own.
        this.alpha = i;
        Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            ((Node) iterator.next()).setState(i);
        }
    }

    @Override
    public final int getState() {
        return this.alpha;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public final void setVisible(boolean value) {
        this.visible = value;
    }

    /**
     * True only when the last updateBounds left the node unclipped and the node is visible.
     */
    public final boolean isRendered() {
        return this.dirty && this.visible;
    }

    public final void schedule(Action action) {
        ActionManager.getInstance().addAction(this, action);
    }

    public final void remove() {
        // Drops this node's actions, clears its subtree and detaches it from the parent's list.
        ActionManager.getInstance().removeTarget(this);
        removeChildren();
        if (this.parent != null) {
            Node instance = this.parent;
            if (instance.children.contains(this)) {
                instance.children.remove(this);
            }
        }
    }

    public final void reorderAmong(Node node, int offset) {
        // Moves this node just before the sibling, or just after it when offset is positive. For
        // example, in [A,B,C], C.reorderAmong(A,1) gives [A,C,B]. Numbering continues from the
        // parent's current counter.
        if (this.parent != null && -1 != this.parent.children.indexOf(node)) {
            this.parent.children.remove(this);
            int indexOf = this.parent.children.indexOf(node);
            if (offset > 0) {
                indexOf++;
            }
            // When the given node is this node itself, removing it makes indexOf return -1, which
            // becomes 0 here, or 0 after the increment when offset is positive.
            if (indexOf < 0) {
                indexOf = 0;
            }
            this.parent.children.add(indexOf, this);
            // This renumbers the siblings it was moved among, in their new list order.
            this.parent.reindexChildren();
        }
    }

    public final void setX(float x) {
        this.setPosition(x, this.position.y);
    }

    public final void setY(float y) {
        this.setPosition(this.position.x, y);
    }

    public final void setPositionFrom(Point position) {
        this.setPosition(position.x, position.y);
    }

    public final void setBoundsPosition(Size size) {
        this.setBoundsSize(size.width, size.height);
    }

    /**
     * Order matters: the position is set first, then the size, and scale is reset to 1 last, which
     * rescales the children by 1 divided by the old scale.
     */
    public final void setup(Point point, Size size) {
        setPositionFrom(point);
        setBoundsPosition(size);
        setScaleX(1.0f, true);
        setScaleY(1.0f, true);
    }

    /**
     * Returns the live rectangle, so changes made through it move the node.
     */
    public final Rect2 getBounds() {
        return bounds;
    }
}
