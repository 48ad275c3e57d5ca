/*
 * Binds R.layout.fragment_stored. inflate produces the view tree and hands its root to bind. bind
 * collects the three buttons and the spinner in declaration order, or stops at the first one not
 * found and throws NullPointerException naming it. A binding therefore exists only with all four
 * views present under the given root.
 */
package it.dralefen.formula.telemetry.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dralefen.formula.telemetry.android.R;

/**
 * Holds every view with an id in R.layout.fragment_stored under a RelativeLayout root.
 */
public final class FragmentStoredBinding implements ViewBinding {
  /**
   * Held narrowed to RelativeLayout so getRoot can return that type without a cast at call sites.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final Button deleteAll;

  @NonNull
  public final Button report;

  @NonNull
  public final Spinner storedSession;

  private FragmentStoredBinding(@NonNull RelativeLayout rootView, @NonNull Button delete,
      @NonNull Button deleteAll, @NonNull Button report, @NonNull Spinner storedSession) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteAll = deleteAll;
    this.report = report;
    this.storedSession = storedSession;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoredBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree comes back unattached, and the caller
    // must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; attaching is done by hand.
    View root = inflater.inflate(R.layout.fragment_stored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.delete;
      // Only descendants of rootView are searched, never rootView itself, so a root that carries
      // the delete id but has no such child still fails here.
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // If several views share an id, the first match found while walking the root's children is
      // taken.
      id = R.id.deleteAll;
      Button deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.report;
      Button report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.storedSession;
      Spinner storedSession = ViewBindings.findChildViewById(rootView, id);
      if (storedSession == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new FragmentStoredBinding((RelativeLayout) rootView, delete, deleteAll, report,
          storedSession);
    }
    // id still holds the last id looked up, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
