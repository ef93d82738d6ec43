/*
 * Empty class; TextLayout allocates a ten-by-ten array of this type.
 */
package com.jallatro.text;

public class TextSlot
{
}
