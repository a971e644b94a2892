/*
 * Gives typed access to the twenty-two required children of the fragment_set layout, whose root
 * must be a LinearLayout. inflate builds the tree, optionally adds it to a parent, then delegates
 * to bind. bind can also be called directly on a view inflated elsewhere from the same layout.
 * bind resolves the ids one after another in field order and constructs the binding only when
 * every lookup returned non-null. The first id not found is reported as a NullPointerException
 * carrying its resource name, and later ids are not checked in that case.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.fragment_set; viewBottomFoot sits in the LinearLayout root, whose params SetFragment sets. */
public final class FragmentSetBinding implements ViewBindingBase {
  /**
   * Root held as the LinearLayout that bind casts to; getRoot is its only accessor, and nothing
   * reassigns it after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentLanguageText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layBlacklist;

  @NonNull
  public final ConstraintLayout layClearCache;

  @NonNull
  public final ConstraintLayout layEmail;

  @NonNull
  public final ConstraintLayout layFeedBack;

  @NonNull
  public final ConstraintLayout layLanguage;

  @NonNull
  public final ConstraintLayout layLogOut;

  @NonNull
  public final ConstraintLayout layNotification;

  @NonNull
  public final ConstraintLayout layPrivacy;

  @NonNull
  public final ConstraintLayout layRateUs;

  @NonNull
  public final ConstraintLayout layStream;

  @NonNull
  public final ConstraintLayout layTerms;

  @NonNull
  public final ConstraintLayout layoutSwitchMessageSync;

  /**
   * Typed as the AppCompat SwitchCompat. The binding only holds the reference and sets no checked
   * state or listener of its own.
   */
  @NonNull
  public final SwitchCompat switchBlockStrangerMessages;

  @NonNull
  public final SwitchCompat switchMessageSync;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNotEmailTips;

  @NonNull
  public final TextView tvVersion;

  /**
   * Kept as a plain View: bind stores it without a cast, so any widget class under this id is
   * accepted.
   */
  @NonNull
  public final View viewBlockStrangerMessages;

  @NonNull
  public final View viewBottomFoot;

  /**
   * Private; bind is the single caller and calls it only after every argument has passed its null
   * check, so no field is ever null.
   */
  private FragmentSetBinding(@NonNull LinearLayout rootView, @NonNull TextView fragmentLanguageText, @NonNull ImageView ivBack, @NonNull ConstraintLayout layBlacklist, @NonNull ConstraintLayout layClearCache, @NonNull ConstraintLayout layEmail, @NonNull ConstraintLayout layFeedBack, @NonNull ConstraintLayout layLanguage, @NonNull ConstraintLayout layLogOut, @NonNull ConstraintLayout layNotification, @NonNull ConstraintLayout layPrivacy, @NonNull ConstraintLayout layRateUs, @NonNull ConstraintLayout layStream, @NonNull ConstraintLayout layTerms, @NonNull ConstraintLayout layoutSwitchMessageSync, @NonNull SwitchCompat switchBlockStrangerMessages, @NonNull SwitchCompat switchMessageSync, @NonNull TextView tvCacheSize, @NonNull TextView tvEmail, @NonNull TextView tvNotEmailTips, @NonNull TextView tvVersion, @NonNull View viewBlockStrangerMessages, @NonNull View viewBottomFoot) {
    this.rootView = rootView;
    this.fragmentLanguageText = fragmentLanguageText;
    this.ivBack = ivBack;
    this.layBlacklist = layBlacklist;
    this.layClearCache = layClearCache;
    this.layEmail = layEmail;
    this.layFeedBack = layFeedBack;
    this.layLanguage = layLanguage;
    this.layLogOut = layLogOut;
    this.layNotification = layNotification;
    this.layPrivacy = layPrivacy;
    this.layRateUs = layRateUs;
    this.layStream = layStream;
    this.layTerms = layTerms;
    this.layoutSwitchMessageSync = layoutSwitchMessageSync;
    this.switchBlockStrangerMessages = switchBlockStrangerMessages;
    this.switchMessageSync = switchMessageSync;
    this.tvCacheSize = tvCacheSize;
    this.tvEmail = tvEmail;
    this.tvNotEmailTips = tvNotEmailTips;
    this.tvVersion = tvVersion;
    this.viewBlockStrangerMessages = viewBlockStrangerMessages;
    this.viewBottomFoot = viewBottomFoot;
  }

  /**
   * Returns the LinearLayout root, whose layout params come from the parent it was inflated
   * against or added into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for standalone inflation: no parent and no attachment, so the returned root stays
   * detached until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater produce matching layout params but
    // still returns the layout's own root, which bind needs. Passing true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_set, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException. The
    // view is added after inflation and before any child lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved; its last value is the one reported when the block is left by a
    // break.
    int id;
    // Leaving this block by break skips the return and falls through to the throw. When several
    // ids are absent, the order of lookups decides which one is reported.
    missingId: {
      id = R.id.fragmentLanguageText;
      TextView fragmentLanguageText = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fragmentLanguageText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layBlacklist;
      // A view under this id that is not a ConstraintLayout fails this cast with
      // ClassCastException, which bypasses the missing-view message.
      ConstraintLayout layBlacklist = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layBlacklist == null) {
        break missingId;
      }

      id = R.id.layClearCache;
      ConstraintLayout layClearCache = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layClearCache == null) {
        break missingId;
      }

      id = R.id.layEmail;
      ConstraintLayout layEmail = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layEmail == null) {
        break missingId;
      }

      id = R.id.layFeedBack;
      ConstraintLayout layFeedBack = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layFeedBack == null) {
        break missingId;
      }

      id = R.id.layLanguage;
      ConstraintLayout layLanguage = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layLanguage == null) {
        break missingId;
      }

      id = R.id.layLogOut;
      ConstraintLayout layLogOut = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layLogOut == null) {
        break missingId;
      }

      id = R.id.layNotification;
      ConstraintLayout layNotification = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layNotification == null) {
        break missingId;
      }

      id = R.id.layPrivacy;
      ConstraintLayout layPrivacy = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layPrivacy == null) {
        break missingId;
      }

      id = R.id.layRateUs;
      ConstraintLayout layRateUs = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layRateUs == null) {
        break missingId;
      }

      id = R.id.layStream;
      ConstraintLayout layStream = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layStream == null) {
        break missingId;
      }

      id = R.id.layTerms;
      ConstraintLayout layTerms = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layTerms == null) {
        break missingId;
      }

      id = R.id.layoutSwitchMessageSync;
      ConstraintLayout layoutSwitchMessageSync = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutSwitchMessageSync == null) {
        break missingId;
      }

      id = R.id.switchBlockStrangerMessages;
      // Cast to SwitchCompat, so a framework Switch or any other class under this id fails here
      // with ClassCastException.
      SwitchCompat switchBlockStrangerMessages = (SwitchCompat) ViewBindingFinder.findChildViewById(id, rootView);
      if (switchBlockStrangerMessages == null) {
        break missingId;
      }

      id = R.id.switchMessageSync;
      SwitchCompat switchMessageSync = (SwitchCompat) ViewBindingFinder.findChildViewById(id, rootView);
      if (switchMessageSync == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvNotEmailTips;
      TextView tvNotEmailTips = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNotEmailTips == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.viewBlockStrangerMessages;
      // No cast here, so only absence can make this lookup fail.
      View viewBlockStrangerMessages = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewBlockStrangerMessages == null) {
        break missingId;
      }

      id = R.id.viewBottomFoot;
      View viewBottomFoot = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewBottomFoot == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens last. A layout whose root has another type
      // therefore throws ClassCastException only after all twenty-two children were resolved.
      return new FragmentSetBinding((LinearLayout) rootView, fragmentLanguageText, ivBack, layBlacklist, layClearCache, layEmail, layFeedBack, layLanguage, layLogOut, layNotification, layPrivacy, layRateUs, layStream, layTerms, layoutSwitchMessageSync, switchBlockStrangerMessages, switchMessageSync, tvCacheSize, tvEmail, tvNotEmailTips, tvVersion, viewBlockStrangerMessages, viewBottomFoot);
    }
    // Example: if layEmail is absent, id holds R.id.layEmail at the break, the lookups from
    // layFeedBack onward are skipped, and the message ends with the resource name of layEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
