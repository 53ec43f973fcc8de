/*
 * Exposes a grid's span count, gutter size and edge spacing.
 */
package com.miui.media.android.component.widget;

public interface GridMetrics {
  public int getSpanCount();
  public int getGutterSize();
  public int getEdgeSpacing();
}
