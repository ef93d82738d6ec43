package app.scroll;

import app.action.Target;
import app.input.TouchDispatcher;
import app.input.TouchTarget;
import app.scene.Node;
import app.scene.Point;
import app.scene.Rect2;
import app.scene.Size;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Scrollable container of ScrollItem nodes. Items are laid out end to end inside the content node,
 * and scrolling moves content; offsets hold the distance still to travel, and each draw advances
 * it by the velocity.
 */
public class ItemScroller extends Node implements Target, TouchTarget {
	// Direction: 0 = horizontal, 1 = vertical, 2 = both
	private int direction = 0;
	// Alignment across the scroll axis: 0 = start, 1 = center, 2 = end
	private int alignment = 1;
	protected Node content = new Node();

	private float offsetX = 0;
	private float offsetY = 0;
	private float velocityX = 0;
	private float velocityY = 0;
	private float minSpeed = 10f;
	private float maxSpeed = 50f;
	private float accelerationX = 0;
	private float accelerationY = 0;
	private float minDuration = 10f;
	private float maxDuration = 100f;
	private boolean flingEnabled = true;
	private boolean unclamped = true;
	private boolean decelerating = true;
	private boolean forceTouch = false;
	private boolean snapDisabled = false;
	// Edge flags: 0x10 left, 0x1 right, 0x1000 top, 0x100 bottom
	private int edgeFlags = 0;

	// Collection of scrollable items
	public List items = new ArrayList();

	// Touch-related stuff
	private Point touchOrigin = new Point();
	public Point currentTouch = new Point();

	private int index = 0;
	protected boolean pressed = false;
	protected boolean dragging = false;
	private long lastTime = 0;
	private boolean stopped = false;
	public List listeners = new ArrayList();
	private boolean consumeTouches = true;

	/**
	 * A direction outside 0..2 falls back to 0 (horizontal). The constructor registers with the
	 * touch dispatcher; removeChildren is what unregisters it.
	 */
	public ItemScroller(float width, float height, int direction) {
		boolean valid = false;
		if (direction >= 0
				&& direction < 3) {
			this.direction = direction;
			valid = true;
		}

		if (!valid) {
			this.direction = 0;
		}

		setBoundsSize(width, height);
		alignment = 1;
		items.clear();
		addChild(content);
		TouchDispatcher.getInstance().addTarget(this);
	}

	/**
	 * Keeps a nonzero speed's magnitude within [minSpeed, maxSpeed] and keeps its sign; zero stays
	 * zero. With 10 and 50, -3 becomes -10 and 80 becomes 50.
	 */
	private float clampSpeed(float speed) {
		float newSpeed = 0;
		if (speed == 0) {
			newSpeed = 0;
		} else if (Math.abs(speed) < minSpeed) {
			if (speed < 0) {
				newSpeed = -minSpeed;
			} else {
				newSpeed = minSpeed;
			}
		} else if (Math.abs(speed) > maxSpeed) {
			if (speed < 0) {
				newSpeed = -maxSpeed;
			} else {
				newSpeed = maxSpeed;
			}
		} else {
			newSpeed = speed;
		}
		return newSpeed;
	}

	/**
	 * Interpolates the fling duration between the minimum and maximum
	 * duration according to the speed.
	 */
	private float durationFor(float currentSpeed) {
		// Linear in |speed| from minSpeed to maxSpeed: with defaults, 10 gives 10, 30 gives 55, 50
		// gives 100. Speeds reaching here have passed clampSpeed, so the result stays within
		// [minDuration, maxDuration].
		if (currentSpeed != 0) {
			return minDuration
					+ (maxDuration - minDuration)
					* (Math.abs(currentSpeed) - minSpeed) / (maxSpeed - minSpeed);
		} else {
			return minDuration;
		}
	}

	private void resetOffsets() {
		offsetX = 0;
		offsetY = 0;
		velocityX = 0;
		velocityY = 0;
		accelerationX = 0;
		accelerationY = 0;
	}

	/**
	 * Places every item from 0 along the scroll axis, and sets content's size to the total length
	 * by the largest cross-axis extent. distribution 0/1/2 multiplies half the slack, giving
	 * start, center or end across the axis.
	 */
	private void layoutItems() {
		if (items.size() == 0) {
			return;
		}

		int distribution = 0;
		if (alignment == 0) {
			distribution = 0;
		} else if (alignment == 1) {
			distribution = 1;
		} else if (alignment == 2) {
			distribution = 2;
		}

		// worldBounds must be current before content is centered against its size.
		updateWorldBounds();
		if (direction == 0
				|| direction == 2) {
			float maxHeight = 0;
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				ScrollItem item = (ScrollItem) iterator.next();
				maxHeight = Math.max(maxHeight, item.getSize().height);
			}

			float xOffset = 0;
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				ScrollItem item = (ScrollItem) iterator.next();
				// Items are re-added on every layout, so an addChild on an existing child is
				// relied on to be harmless.
				content.addChild(item);
				// Example: maxHeight 40, item height 20, center alignment gives y = (40-20)*1/2 =
				// 10.
				item.setPosition(xOffset, (maxHeight - item.getSize().height)
						* distribution / 2);
				xOffset += item.getSize().width;
			}
			content.setBoundsSize(xOffset, maxHeight);
			float yOffset = (worldBounds.size.height - maxHeight) * distribution
					/ 2;
			content.setPosition(0, yOffset);
		} else if (direction == 1) {
			float maxWidth = 0;
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				ScrollItem item = (ScrollItem) iterator.next();
				maxWidth = Math.max(maxWidth, item.getSize().width);
			}

			float yOffset = 0;
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				ScrollItem item = (ScrollItem) iterator.next();
				content.addChild(item);
				item.setPosition((maxWidth - item.getSize().width)
						* distribution / 2, yOffset);
				yOffset += item.getSize().height;
			}
			content.setBoundsSize(maxWidth, yOffset);
			float xOffset = (worldBounds.size.width - maxWidth) * distribution
					/ 2;
			content.setPosition(xOffset, 0);
		} else {
			// Direction is always 0..2 after the constructor, so this branch does not run.
			reset();
		}
	}

	/**
	 * Adds another item to the collection and lays the items out again.
	 */
	public final boolean addItem(ScrollItem scrollItem) {
		boolean success = items.add(scrollItem);
		layoutItems();
		return success;
	}

	/**
	 * Unregisters from the touch dispatcher, then removes the children.
	 */
	@Override
	public final void removeChildren() {
		TouchDispatcher.getInstance().removeTarget(this);
		super.removeChildren();
	}

	/**
	 * Makes onTouchDown return true when it starts a press.
	 * By default it returns false.
	 */
	public final void stopConsuming() {
		consumeTouches = false;
	}

	/**
	 * Clamps the edges of the scrollable bounds to keep from scrolling beyond its contents.
	 * By default this flag is cleared (not clamped).
	 */
	public final void clampEdges() {
		unclamped = false;
	}

	/**
	 * Disables deceleration. A fling then lasts the minimum duration without extra travel.
	 * By default this flag is cleared (deceleration is performed).
	 */
	public final void disableDeceleration() {
		decelerating = false;
	}

	/**
	 * Disables snap-to-item. This feature enables the scroller to snap to items in the list.
	 */
	public final void disableSnap() {
		snapDisabled = true;
	}

	/**
	 * Returns the index of the first item that sits at the origin of the view.
	 */
	public final int getNearestIndex() {
		int i = 0;

		if (items.size() == 0) {
			return 0;
		}

		if (direction == 0) {
			i = 0;
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				ScrollItem item = (ScrollItem) iterator.next();
				// The last item is never tested and ends the walk, so the result is at most size -
				// 1.
				if (i != items.size() - 1) {
					if (item.getX() + content.getX() <= 3
							&& item.getX() + content.getX() + item.getSize().width
									* item.getScaleX() / 2 > 0) {
						break;
					} else if (item.getX() + content.getX() < 0) {
						i++;
						continue;
					} else if (item.getX() + content.getX() > item.getScaleX()
							* item.getSize().width / 2) {
						i++;
						continue;
					} else {
						break;
					}
				} else {
					break;
				}
			}
		} else {
			i = 0;
		}

		// For direction 1, i is still 0 here from the branch above.
		if (direction == 1) {
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				ScrollItem item = (ScrollItem) iterator.next();
				if (i != items.size() - 1) {
					if (item.getY() + content.getY() <= 3
							&& item.getY() + content.getY() + item.getSize().height
									* item.getScaleY() / 2 > 0) {
						break;
					} else if (item.getY() + content.getY() > 0) {
						if (item.getY() + content.getY() > item.getScaleY()
								* item.getSize().height / 2) {
							i++;
							continue;
						} else {
							break;
						}
					} else {
						i++;
						continue;
					}
				} else {
					break;
				}
			}
		}

		// Both axes must match on the same item; this branch has no 3-pixel tolerance.
		if (direction == 2) {
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				ScrollItem item = (ScrollItem) iterator.next();
				if (i != items.size() - 1) {
					if (item.getX() + content.getX() <= 0
							&& item.getX() + content.getX() + item.getSize().width
							* item.getScaleX() / 2 > 0) {
						if (item.getY() + content.getY() <= 0
								&& item.getY() + content.getY() + item.getSize().height
								* item.getScaleY() / 2 > 0) {
							break;
						} else {
							i++;
							continue;
						}
					} else {
						i++;
						continue;
					}
				} else {
					break;
				}
			}
		}

		return i;
	}

	/**
	 * Get current overall index.
	 */
	@Override
	public final int getPriority() {
		return index;
	}

	/**
	 * Set current overall index.
	 */
	@Override
	public final void setPriority(int priority) {
		index = priority;
	}

	@Override
	public boolean onTouchDown(Point point) {
		boolean result = false;

		if (flingEnabled == true && isVisible()) {
			// The same Point object is kept as origin and current touch, not copied.
			touchOrigin = point;
			currentTouch = point;
			if (forceTouch == true
					|| worldBounds.contains(touchOrigin.x, touchOrigin.y)) {
				pressed = true;
				// Timestamps are in milliseconds; onTouchMove derives the drag velocity from them.
				lastTime = System.nanoTime() / 1000000;
				resetOffsets();

				// With consumeTouches at its default true, a press still returns false;
				// stopConsuming makes it return true.
				if (consumeTouches == true)
					result = false;
				else
					result = true;
			}

		}
		return result;
	}

	/**
	 * Queues a scroll by the specified distance; the velocity is derived
	 * from the elapsed time. Negative values move in the opposite direction.
	 */
	public final void applyDrag(int elapsedTime, float x, float y) {
		float dx = x;
		float dy = y;
		// With clamping on, dx is cut so content's left edge stays at or below 0 and its right
		// edge at or beyond the view's width; dy is cut the same way.
		if (unclamped != true) {
			// And clamp the drag so we don't scroll beyond the edge
			if (content.getX() + dx > 0) {
				dx = -content.getX();
			} else if (content.getX() + dx + content.getSize().width < worldBounds.size.width) {
				dx = worldBounds.size.width - content.getX()
						- content.getSize().width;
			}

			if (content.getY() + dy > 0) {
				dy = -content.getY();
			} else if (content.getY() + dy + content.getSize().height < worldBounds.size.height) {
				dy = worldBounds.size.height - content.getY()
						- content.getSize().height;
			}
		}

		// Accumulate offsets for clamping, rubber banding
		offsetX += dx;
		offsetY += dy;

		// Save out velocities
		velocityX = dx == 0 ? 0 : dx * 15f / elapsedTime;
		velocityY = dy == 0 ? 0 : dy * 15f / elapsedTime;

		// Constrain the velocities
		velocityX = clampSpeed(velocityX);
		velocityY = clampSpeed(velocityY);
	}

	/**
	 * Scrolls to an item by calling applyDrag and feeding it the displacement
	 * that brings the item to the origin of the view.
	 */
	public final void scrollToItem(int index, int elapsedTime) {
		// Drops any fling in progress so the drag toward the item starts from rest.
		resetOffsets();

		// An empty list has no item to scroll to.
		if (items.size() == 0)
			return;

		if (index < 0) {
			index = 0;
		} else if (index >= items.size()) {
			index = items.size() - 1;
		}

		// The displacement brings content x to -item.x, so the item lands at the view origin.
		applyDrag(elapsedTime, -((ScrollItem) items.get(index)).getX()
				- content.getX(),
				-((ScrollItem) items.get(index)).getY() - content.getY());
	}

	/**
	 * Advances the scroll, refreshes the world bounds and passes the
	 * rectangle clipped to them on.
	 */
	@Override
	public final void updateBounds(Rect2 clip) {
		// The scroll step must run before the bounds are refreshed and the clip is taken, so this
		// frame draws the new position.
		reindexChildren();
		updateWorldBounds();
		new Rect2();
		super.updateBounds(worldBounds.intersect(clip));
	}

	/**
	 * Moves the content at once so that the given item sits at the origin.
	 */
	public final void centerOnItem(int index) {
		if (items.size() == 0)
			return;

		if (index < 0)
			index = 0;
		else if (index > items.size() - 1)
			index = items.size() - 1;

		// Unlike scrollToItem, this ignores offsets and velocity already queued.
		Point point = ((ScrollItem) items.get(index)).getPosition();
		content.setPosition(-point.x, -point.y);
	}

	/**
	 * Removes an item from the list. This will change the index of any
	 * subsequent items. Returns false if removing the item failed.
	 */
	public final boolean removeItem(int index) {
		boolean result = false;
		if (index >= 0 && index < items.size()) {
			items.remove(index);
			layoutItems();
			result = true;
		}

		return result;
	}

	/**
	 * Sets the alignment of the items across the scroll axis (0, 1 or 2)
	 * and lays them out again. Returns false for an invalid value.
	 */
	public final boolean setAlignment(int value) {
		boolean result = false;
		if (value >= 0 && value < 3) {
			alignment = value;
			layoutItems();
			result = true;
		}
		return result;

	}

	public final void setFlingEnabled(boolean value) {
		flingEnabled = value;
	}

	/**
	 * Enables or disables touch scrolling together with the node itself.
	 */
	@Override
	public final void setEnabled(boolean value) {
		flingEnabled = value;
		super.setEnabled(value);
	}

	/**
	 * Advances the scroll animation by one step.
	 */
	protected void reindexChildren() {
		// One animation step per draw. Each nonzero axis moves by its velocity until what remains
		// is smaller than one step, then lands on the exact offset.
		if (offsetX != 0 || offsetY != 0) {
			// A single-axis scroller discards motion on the other axis.
			if (direction == 0) {
				offsetY = 0;
				velocityY = 0;
				accelerationY = 0;
			} else if (direction == 1) {
				offsetX = 0;
				velocityX = 0;
				accelerationX = 0;
			}

			Point position = new Point(content.getPosition());
			new Size();
			Size size = content.getSize();

			// If we have dragged on the X, and we're
			// supposed to be constrained on X.
			if (direction == 0
					|| direction == 2) {
				if (offsetX != 0) {
					// Make the velocity point toward the remaining offset
					if ((offsetX > 0 && velocityX < 0)
							|| (offsetX < 0 && velocityX > 0)) {
						velocityX = -velocityX;
					}

					// With clamping on, hitting an edge pins content there, stops that axis and
					// sets that edge's bit. Motion away from the edge clears the bits of that axis
					// and keeps the other axis's bits.
					if (unclamped != true && position.x > 0) {
						position.x = 0;
						offsetX = 0;
						velocityX = 0;
						edgeFlags = edgeFlags | 0x10;
					} else if (unclamped != true
							&& position.x + size.width < worldBounds.size.width) {
						position.x = worldBounds.size.width - size.width;
						offsetX = 0;
						velocityX = 0;
						edgeFlags = edgeFlags | 0x1;
					} else {
						edgeFlags = edgeFlags & 0x1100;
						if (velocityX != 0) {
							if (Math.abs(offsetX) < Math.abs(velocityX)) {
								position.x += offsetX;
								offsetX = 0;
								velocityX = 0;
								accelerationX = 0;
							} else {
								offsetX -= velocityX;
								position.x += velocityX;
							}
						} else {
							offsetX = 0;
							accelerationX = 0;
						}

						// Acceleration opposes velocity. Once its magnitude is no longer smaller
						// than the velocity's, the velocity drops to 0, and the next step then
						// drops the remaining offset.
						if (accelerationX != 0) {
							if (Math.abs(velocityX) > Math.abs(accelerationX)) {
								velocityX += accelerationX;
							} else {
								velocityX = 0;
							}
						}
					}
				}
			}

			if (direction == 1
					|| direction == 2) {
				if (offsetY != 0) {
					// Make the velocity point toward the remaining offset
					if ((offsetY > 0 && velocityY < 0)
							|| (offsetY < 0 && velocityY > 0)) {
						velocityY = -velocityY;
					}

					if (unclamped != true && position.y > 0) {
						position.y = 0;
						offsetY = 0;
						velocityY = 0;
						edgeFlags = edgeFlags | 0x1000;
					} else if (unclamped != true
							&& position.y + size.height < worldBounds.size.height) {
						position.y = worldBounds.size.height - size.height;
						offsetY = 0;
						velocityY = 0;
						edgeFlags = edgeFlags | 0x100;
					} else {
						edgeFlags = edgeFlags & 0x11;
						if (velocityY != 0) {
							if (Math.abs(offsetY) < Math.abs(velocityY)) {
								position.y += offsetY;
								offsetY = 0;
								velocityY = 0;
								accelerationY = 0;
							} else {
								offsetY -= velocityY;
								position.y += velocityY;
							}
						} else {
							offsetY = 0;
							accelerationY = 0;
						}

						if (accelerationY != 0) {
							if (Math.abs(velocityY) > Math.abs(accelerationY)) {
								velocityY += accelerationY;
							} else {
								velocityY = 0;
							}
						}
					}

				}
			}

			// Apply the new position to the content

			content.setPositionFrom(position);

			// Also runs after an edge stop; it fires on the first step that reaches zero offset on
			// both axes.
			if (offsetY == 0 && offsetX == 0) {
				onSettled();
			}
		}
	}

	/**
	 * Stub method for subclasses that perform post-scroll operations.
	 */
	protected void onSettled() {
	}

	/**
	 * Ends a drag. With fling enabled, the pending offset and a deceleration glide are turned into
	 * a target position, and motion toward it is planned to stop in 'duration' steps.
	 */
	@Override
	public boolean onTouchUp(Point point) {
		pressed = false;

		if (dragging == true) {
			dragging = false;

			if (flingEnabled == true) {
				Point finalVector = new Point(offsetX, offsetY);
				offsetX = 0;
				offsetY = 0;
				float duration = 0;
				if (decelerating != true) {
					duration = minDuration;
				} else {
					float currentSpeed = 0;
					if (direction == 0) {
						currentSpeed = velocityX;
					} else if (direction == 1) {
						currentSpeed = velocityY;
					} else if (direction == 2) {
						// Math.min takes the signed smaller of the two, not the smaller magnitude.
						currentSpeed = Math.min(velocityX, velocityY);
					}

					duration = durationFor(currentSpeed);
					// Extra travel is half of duration times velocity, the distance covered while
					// slowing evenly to 0. Example: velocity 30 gives duration 55 and adds 825.
					finalVector.x += 0.5 * durationFor(velocityX) * velocityX;
					finalVector.y += 0.5 * durationFor(velocityY) * velocityY;
				}

				Point currentPosition = new Point(content.getPosition());
				float finalX = currentPosition.x + finalVector.x;
				float finalY = currentPosition.y + finalVector.y;

				// Constrain the final position to the scroller bounds
				// and snap it to an item edge

				new Size();
				Size size = content.getSize();
				if (direction == 0
						|| direction == 2) {
					// Content shorter than the view is pinned to 0 rather than to its far edge.
					// These limits apply even when clampEdges has not been called.
					if (finalX > 0) {
						finalX = 0;
					} else if (finalX + size.width < worldBounds.size.width) {
						if (size.width < worldBounds.size.width) {
							finalX = 0;
						} else {
							finalX = worldBounds.size.width - size.width;
						}
					} else if (snapDisabled != true) {
						for (Iterator iterator = items.iterator(); iterator
								.hasNext();) {
							ScrollItem item = (ScrollItem) iterator.next();

							// Snaps to the first item whose start lies before the origin (3-pixel
							// tolerance) with over half of it still shown; if less than half is
							// shown, snaps to that item's end.
							if (item.getX() + finalX < 3
									&& item.getX() + finalX + item.getSize().width
											/ 2 > 0) {
								finalX = -item.getX();
								break;
							} else if (item.getX() + finalX + item.getSize().width
									/ 2 < 3
									&& item.getX() + finalX + item.getSize().width > 0) {
								finalX = -(item.getX() + item.getSize().width);
								break;
							}
						}
					}
				}

				if (direction == 1
						|| direction == 2) {
					if (finalY > 0) {
						finalY = 0;
					} else if (finalY + size.height < worldBounds.size.height) {
						if (size.height < worldBounds.size.height) {
							finalY = 0;
						} else {
							finalY = worldBounds.size.height - size.height;
						}
					} else if (snapDisabled != true) {
						for (Iterator iterator = items.iterator(); iterator
								.hasNext();) {
							ScrollItem item = (ScrollItem) iterator.next();

							if (item.getY() + finalY < 3
									&& item.getY() + finalY + item.getSize().height
											/ 2 > 0) {
								finalY = -item.getY();
								break;
							} else if (item.getY() + finalY + item.getSize().height
									/ 2 < 3
									&& item.getY() + finalY + item.getSize().height > 0) {
								finalY = -(item.getY() + item.getSize().height);
								break;
							}
						}
					}
				}

				Point addressVector = new Point(finalX - currentPosition.x,
						finalY - currentPosition.y);

				// Preserve velocity, calculate constant acceleration
				accelerationX = (-2 * addressVector.x)
						/ (float) Math.pow(duration, 2);
				// A duration of 0, from a minDuration of 0, would make these divisions infinite or
				// NaN.
				accelerationY = (-2 * addressVector.y)
						/ (float) Math.pow(duration, 2);
				velocityX = -accelerationX * duration;
				velocityY = -accelerationY * duration;
				offsetX = addressVector.x;
				offsetY = addressVector.y;

			}

			// Pass over the items without acting on them
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				iterator.next();
			}
		}

		return dragging;
	}

	@Override
	public final boolean isMultiTouch() {
		return stopped;
	}

	@Override
	public boolean onTouchMove(Point point) {
		boolean result = false;

		if (pressed == true) {
			float dx = point.x - touchOrigin.x;
			float dy = point.y - touchOrigin.y;

			// Milliseconds since the last move or press. It is passed to applyDrag as an int, so a
			// gap under 1 ms gives 0.
			long elapsedTime = System.nanoTime() / 1000000 - lastTime;
			lastTime = System.nanoTime() / 1000000;

			float highs = 0;
			if (direction == 0) {
				highs = Math.abs(dx);
			} else if (direction == 1) {
				highs = Math.abs(dy);
			} else if (direction == 2) {
				// For both axes the threshold uses the straight-line distance.
				highs = (float) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
			}

			// To enter the dragging state, the distance must exceed minimum limit
			if (highs < 10) {
				return result;
			}

			dragging = true;

			// Each later move measures its delta from the previous accepted point.
			touchOrigin = point;

			// Apply the drag
			applyDrag((int) elapsedTime, dx, dy);

			// Pass over the items without acting on them
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				iterator.next();
			}

			result = true;
		}

		return result;
	}

	/**
	 * Clears the items and replaces the content node with an empty one.
	 */
	public final void reset() {
		// The old content node and its items leave the tree, and layoutItems re-adds items to the
		// new node.
		items.clear();
		content.remove();
		content = new Node();
		addChild(content);
	}
}
