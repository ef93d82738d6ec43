/*
 * Empty Node subclass that gives the items ItemScroller lays out, snaps to and scrolls their own
 * type.
 */
package app.scroll;

import app.scene.Node;

public class ScrollItem extends Node
{
}
