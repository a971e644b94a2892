// Stand-in for Google's flexbox-layout FlexWrap constants (com.google.android:flexbox is not served).
package com.google.android.flexbox;

public interface FlexWrap {
  int NOWRAP = 0;
  int WRAP = 1;
  int WRAP_REVERSE = 2;
}
