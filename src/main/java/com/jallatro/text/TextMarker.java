/*
 * Empty subclass of TextBase; TextPainter holds a field of this type.
 */
package com.jallatro.text;

public final class TextMarker extends TextBase
{
}
