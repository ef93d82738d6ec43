/*
 * Empty class with no members; TextMarker extends it.
 */
package com.jallatro.text;

public class TextBase
{
}
