/*
 * Orders nodes by ascending zOrder, and equal values compare as equal so a stable sort keeps their
 * list order.
 */
package app.scene;

import java.util.Comparator;

final class ZOrderComparator implements Comparator {
    final Node owner;

    ZOrderComparator(Node node) {
        this.owner = node;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Node nodeA = (Node) obj;
        Node nodeB = (Node) obj2;
        return nodeA.zOrder > nodeB.zOrder ? 1 : nodeA.zOrder < nodeB.zOrder ? -1 : 0;
    }
}
