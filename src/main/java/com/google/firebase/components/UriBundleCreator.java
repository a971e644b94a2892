/*
 * Builds an object from a Bundle that holds a Uri, and separately returns a registrar's component
 * list; the two methods share no state.
 */
package com.google.firebase.components;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.d_2;
import androidx.media3.common.j_2;

import java.util.List;
import java.util.Objects;

public final class UriBundleCreator implements ComponentRegistrarProcessor, d_2.a_2 {

  @Override
  public d_2 a(Bundle bundle) {
    Uri uri = (Uri) bundle.getParcelable(j_2.a_2.b);
    // A Bundle without the Uri under this key fails here with NullPointerException.
    Objects.requireNonNull(uri);
    j_2.a_2.a_3 builder = new j_2.a_2.a_3();
    builder.a = uri;
    return new j_2.a_2(builder);
  }

  @Override
  public List processRegistrar(ComponentRegistrar registrar) {
    return registrar.getComponents();
  }
}
