// Stand-in for Google's flexbox-layout FlexDirection constants (com.google.android:flexbox is not served).
package com.google.android.flexbox;

public interface FlexDirection {
  int ROW = 0;
  int ROW_REVERSE = 1;
  int COLUMN = 2;
  int COLUMN_REVERSE = 3;
}
